/*
 * A score-log entry whose fields, the score included, are all kept as strings.
 */
package com.dallevan.lib.data.model;

/**
 * One entry of the user's score log: a signed score such as "+10", its type and its time.
 */
public class ScoreModel {
    public String id;
    public String name;
    public String score;
    public String type;
    public String time;

    public ScoreModel() {
    }
}
