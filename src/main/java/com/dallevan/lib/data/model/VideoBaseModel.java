/*
 * Groups a list of CarouselModel entries and a list of TypeModel entries, exposed both as public
 * fields and through plain getters and setters.
 */
package com.dallevan.lib.data.model;

import java.util.List;

public class VideoBaseModel {
    public List<CarouselModel> Carousel;
    public List<TypeModel> video;

    public List<CarouselModel> getCarousel() {
        return Carousel;
    }

    public List<TypeModel> getVideo() {
        return video;
    }

    public void setCarousel(List<CarouselModel> carousel) {
        Carousel = carousel;
    }

    public void setVideo(List<TypeModel> video) {
        this.video = video;
    }
}
