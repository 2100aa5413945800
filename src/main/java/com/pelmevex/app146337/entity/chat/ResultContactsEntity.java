/*
 * Holds two contact lists, fixed and list, of ContactsDetailEntity rows behind plain getters and
 * setters.
 */
package com.pelmevex.app146337.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class ResultContactsEntity {
    public static class ContactsDataEntity {
        /**
         * Both lists start empty rather than null, so reading them before any set gives an empty
         * list. A setter given null still stores null.
         */
        private java.util.List<ContactsDetailEntity> fixed = new java.util.ArrayList<>();
        private java.util.List<ContactsDetailEntity> list = new java.util.ArrayList<>();

        public java.util.List<ContactsDetailEntity> getFixed() { return fixed; }
        public void setFixed(java.util.List<ContactsDetailEntity> fixed) { this.fixed = fixed; }
        public java.util.List<ContactsDetailEntity> getList() { return list; }
        public void setList(java.util.List<ContactsDetailEntity> list) { this.list = list; }
    }
}
