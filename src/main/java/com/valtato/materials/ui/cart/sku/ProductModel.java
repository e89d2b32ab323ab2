package com.valtato.materials.ui.cart.sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A product's options for the spec picker: its attribute groups with their members, and the SKUs
 * keyed by their members' ids joined with ";" in group order (e.g. "2;13").
 */
public class ProductModel {

    private List<AttributesEntity> attributes = new ArrayList<>();
    private Map<String, BaseSkuModel> productStocks = new HashMap<>();

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public void setProductStocks(Map<String, BaseSkuModel> productStocks) {
        this.productStocks = productStocks;
    }

    @Override
    public String toString() {
        return "ProductModel{" +
                "attributes=" + attributes +
                ", productStocks=" + productStocks +
                '}';
    }

    /**
     * One attribute group, e.g. "颜色", with its values as members.
     */
    public static class AttributesEntity {

        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        public void setAttributeMembers(List<AttributeMembersEntity> attributeMembers) {
            this.attributeMembers = attributeMembers;
        }

        @Override
        public String toString() {
            return "AttributesEntity{" +
                    "name='" + name + '\'' +
                    ", attributeMembers=" + attributeMembers +
                    '}';
        }

        /**
         * One value of a group. Status 0 is selectable, 1 selected, 2 disabled.
         */
        public static class AttributeMembersEntity {

            private int attributeGroupId;
            private int attributeMemberId;
            private String name;
            private int status;

            public AttributeMembersEntity(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public void setAttributeGroupId(int attributeGroupId) {
                this.attributeGroupId = attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public void setAttributeMemberId(int attributeMemberId) {
                this.attributeMemberId = attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                return "AttributeMembersEntity{" +
                        "attributeGroupId=" + attributeGroupId +
                        ", attributeMemberId=" + attributeMemberId +
                        ", name='" + name + '\'' +
                        ", status=" + status +
                        '}';
            }
        }
    }
}
