package com.ld.dashcam.library.bean.jl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JieLi camera's settings description (JSON file dev_desc.txt on its port 8080): menu sections,
 * each with its items, each item with the options the camera offers for it.
 */
public class JlSettingListBean {
    private List<MenuListBean> menu_list;

    public List<MenuListBean> getMenu_list() {
        return menu_list;
    }

    public static class MenuListBean {
        private String title;
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String topic;
            @SerializedName("switch")
            private String switchX;
            private List<OptionsListBean> options_list;
            private String description;
            private String param;

            public String getTopic() {
                return topic;
            }

            public String getSwitch() {
                return switchX;
            }

            public List<OptionsListBean> getOptions_list() {
                return options_list;
            }

            public String getDescription() {
                return description;
            }

            public String getParam() {
                return param;
            }

            /** One option: the index the camera takes, and for resolutions its width and height. */
            public static class OptionsListBean {
                private String index;
                private String w;
                private String h;

                public String getIndex() {
                    return index;
                }

                public String getW() {
                    return w;
                }

                public String getH() {
                    return h;
                }
            }
        }
    }
}
