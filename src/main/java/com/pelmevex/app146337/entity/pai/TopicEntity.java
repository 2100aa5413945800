package com.pelmevex.app146337.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * A page of pai topics; each topic has a name and the link that opens it.
 */
public class TopicEntity implements Serializable {
    public List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        public int id;
        public String name;
        public String direct;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDirect() {
            return direct;
        }
    }
}
