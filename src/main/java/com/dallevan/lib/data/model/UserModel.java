/*
 * The signed-in account, with every field, vip and score included, held as a string.
 */
package com.dallevan.lib.data.model;

/**
 * The signed-in user; pwd is kept on the device only, vip is "1" for a VIP.
 */
public class UserModel {
    public String id;
    public String email;
    public String pwd;
    public String score;
    public String vip;

    public UserModel() {
    }
}
