/*
 * Records one mention inside a text: its start offset, the inserted string and the user name, all
 * set by the constructor and changeable later through the setters.
 */
package com.pelmevex.app146337.entity.at;

public class ATEntity {
    public String qf_String;
    public int startIndex;
    public String useName;

    /**
     * The argument order is startIndex, qf_String, useName, which differs from the field order;
     * swapping the two String arguments still compiles.
     */
    public ATEntity(int startIndex,String qf_String,String useName) {
        this.startIndex = startIndex;
        this.qf_String = qf_String;
        this.useName=useName;
    }

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }


    public String getUseName() {

        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }
}
