// Stand-in for the maker's com.qianfanyun.base.entity.my.PrivateStatusEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class PrivateStatusEntity {
    public static class Data {
        /** The account deletion agreement (HTML) and the address of its full page. */
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
