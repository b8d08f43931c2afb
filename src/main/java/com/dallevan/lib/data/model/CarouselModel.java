/*
 * Holds one banner entry; its only field carries the VideoModel shown.
 */
package com.dallevan.lib.data.model;

/**
 * A banner item: the video it shows and plays.
 */
public class CarouselModel {
    public VideoModel message;

    public CarouselModel() {
    }
}
