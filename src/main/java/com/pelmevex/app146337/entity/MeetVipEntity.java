package com.pelmevex.app146337.entity;

/**
 * meet/vip-info's answer: the user's dating VIP (expire_text empty when not VIP, unlock_card_num the
 * chat-unlock cards left) and the six cards on sale: month, quarter and year VIP; 1, 5 and 10 unlocks.
 */
public class MeetVipEntity {
    public int is_vip;
    public String expire_text;
    public int unlock_card_num;
    public Card month_card;
    public Card quarter_card;
    public Card year_card;
    public Card time_card;
    public Card time5_card;
    public Card time10_card;

    public static class Card {
        public int id;
        public String name;
        public String price;
        public String average_price;
    }
}
