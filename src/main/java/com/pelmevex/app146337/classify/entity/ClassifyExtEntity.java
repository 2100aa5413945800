/*
 * Plain data holder for the extras of a classified-info page. Its one extra is an ad, held in the
 * nested AdEntity with id, title, image, direct and advert_show.
 */
package com.pelmevex.app146337.classify.entity;

/** The extras of a classified-info feed: its ad (advert_show 1 lets the user close it). */
public class ClassifyExtEntity {
    /**
     * Nothing defaults ad, so it stays null until set.
     */
    public AdEntity ad;

    public AdEntity getAd() { return ad; }
    public void setAd(AdEntity ad) { this.ad = ad; }

    /**
     * Each public field has a snake_case getter and setter that read and write that same field.
     */
    public static class AdEntity {
        public int id;
        public String title;
        public String image;
        public String direct;
        public int advert_show;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
        public int getAdvert_show() { return advert_show; }
        public void setAdvert_show(int advert_show) { this.advert_show = advert_show; }
    }
}
