// Part of the stand-in for the app's own server, which can't be had (see StandInServer): the
// in-memory state it keeps, seeded from stubs/server/seed.json, and the work done on it.
package com.valtato.materials.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Everything the stand-in holds. Public so tests can read it; change it only under its lock. */
public class State {

    public static class Member {
        public long id;
        public String phone, password, nickname, icon, city, openid, createTime;
        public boolean imOnline;
    }

    public static class Supplier {
        public long id, memberId, categoryId;
        public int type = 1, status;
        public String company, nickname, name, mobile, logo, content, address, companyAddress, emall, business;
        public String businessLicenseUrl, otherImages, lat, lng, createTime;
    }

    public static class Sku {
        public long id, productId;
        public String skuCode, pic;
        public BigDecimal price, monthPrice;
        public int stock, sale;
        public List<Map<String, String>> spData = new ArrayList<>();
    }

    public static class Product {
        public long id, productCategoryId, supplyId;
        public String name, productSn, unit, keywords, pic, albumPics, detailDesc, detailMobileHtml;
        public BigDecimal price, originalPrice, yccMonthPrice;
        public int sale, recommandStatus;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class CartItem {
        public long id, memberId, productId, skuId;
        public int quantity;
        public String createTime;
    }

    public static class Address {
        public long id, memberId;
        public int defaultStatus;
        public String name, phoneNumber, postCode, province, city, region, detailAddress, lat, lng;
    }

    public static class Project {
        public long id, memberId, categoryId, addressId;
        public int defaultStatus;
        public String name, startTime, company, city, createTime;
    }

    public static class OrderItem {
        public long id, orderId, productId, productSkuId, productCategoryId;
        public String productName, productPic, productAttr, productAttrStr, productUnit, productSkuCode;
        public BigDecimal productPrice;
        public int productQuantity, commentStatus;
    }

    public static class Order {
        public long id, memberId, supplyId, projectId, invoiceId, addressId;
        public String orderSn, createTime, presetTime, note, deliverySn, deliveryPaperUrl, deliveryPaperXls;
        public String receiverName, receiverPhone, receiverProvince, receiverCity, receiverRegion, receiverDetailAddress;
        public int status, receiverType = 1, payType = 3;
        public BigDecimal totalAmount = BigDecimal.ZERO;
        public List<OrderItem> items = new ArrayList<>();
        public Map<String, String> receipt;
    }

    public static class Xunjia {
        public long id, memberId, productCategoryId;
        public String productCategoryName, productName, projectInfo, projectAddress, startDate, endDate, needAmount;
        public String note, projectLinkman, mobile, createTime;
        public int status;
    }

    public static class Relation {
        public long id, sourceId, supplyId, productId;
        public String supplyName, supplyLogo, mobile, productName, note, createTime;
        public BigDecimal price;
        public int status;
    }

    public static class Alert {
        public long id, memberId, sourceId;
        public int type, isRead;
        public String title, alert, alertHtml, sourceTable, creatorLogo, createTime;
    }

    public static class Bill {
        public long id, memberId, orderId;
        public int status;
        public String name, fileUrl, xlsUrl, projectName, createTime;
        public BigDecimal amount;
    }

    public static class Comment {
        public long id, memberId, productId, orderItemId;
        public int star;
        public String memberNickName, memberIcon, content, pics, productAttribute, createTime;
    }

    public static class Invoice {
        public long id, memberId;
        public int defaultStatus;
        public String category, type, name, mobile, emall, contentType, createTime;
    }

    public static class Favourite {
        public long id, memberId, productId;
        public String productName, productPic, createTime;
        public BigDecimal productPrice;
    }

    public static class Attention {
        public long id, memberId, supplyId;
        public String createTime;
    }

    public static class History {
        public String id;
        public long memberId, productId;
        public String createTime;
    }

    public static class Code {
        public String code;
        public long expires;
    }

    /** A file the server serves under /files/NAME: an upload or a document it wrote. */
    public static class StoredFile {
        public String type;
        public byte[] bytes;
    }

    public final String base;
    public final JsonObject seed;
    public final JsonArray categories;
    public final Map<Long, JsonObject> categoryById = new LinkedHashMap<>();
    public final Map<Long, Long> categoryParent = new LinkedHashMap<>();
    public final List<Member> members = new ArrayList<>();
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    public final Map<String, Code> codes = new LinkedHashMap<>();
    public final List<Supplier> suppliers = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Project> projects = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Xunjia> xunjias = new ArrayList<>();
    public final List<Relation> relations = new ArrayList<>();
    public final List<Alert> alerts = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    public final List<Favourite> favourites = new ArrayList<>();
    public final List<Attention> attentions = new ArrayList<>();
    public final List<History> histories = new ArrayList<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    State(String base, String seedText) {
        this.base = base;
        Gson gson = new Gson();
        seed = gson.fromJson(seedText.replaceAll("(?<=[\",])files/", base + "files/"), JsonObject.class);
        categories = seed.getAsJsonArray("categories");
        indexCategories(categories, 0);
        for (JsonElement e : seed.getAsJsonArray("suppliers")) {
            Supplier s = gson.fromJson(e, Supplier.class);
            s.createTime = now();
            suppliers.add(s);
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Product p = gson.fromJson(e, Product.class);
            for (Sku k : p.skus) {
                k.productId = p.id;
            }
            products.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            Member m = gson.fromJson(e, Member.class);
            m.createTime = now();
            members.add(m);
        }
        for (Member m : members) {
            for (JsonElement e : seed.getAsJsonArray("alerts")) {
                Alert a = gson.fromJson(e, Alert.class);
                addAlert(m.id, a.type, a.title, a.alert, null, 0);
                alerts.get(alerts.size() - 1).alertHtml = a.alertHtml;
            }
        }
    }

    private void indexCategories(JsonArray list, long parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            long id = c.get("id").getAsLong();
            categoryById.put(id, c);
            categoryParent.put(id, parent);
            if (c.has("children")) {
                indexCategories(c.getAsJsonArray("children"), id);
            }
        }
    }

    // ---- helpers ----

    public synchronized long id() {
        return ++nextId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String newCode(String phone) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        codes.put(phone, c);
        return c.code;
    }

    /** Checks and uses up the code issued to the phone; false when wrong, missing or expired. */
    public boolean useCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || code == null || !c.code.equals(code.trim()) || c.expires < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    public String newToken(Member m) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), m.id);
        return sb.toString();
    }

    public Member member(long id) {
        for (Member m : members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Member memberByPhone(String phone) {
        for (Member m : members) {
            if (m.phone != null && m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    public Product product(long id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Sku sku(long id) {
        for (Product p : products) {
            for (Sku k : p.skus) {
                if (k.id == id) {
                    return k;
                }
            }
        }
        return null;
    }

    public Supplier supplier(long id) {
        for (Supplier s : suppliers) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Order order(long id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public Project project(long id) {
        for (Project p : projects) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Address address(long id) {
        for (Address a : addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public String categoryName(long id) {
        JsonObject c = categoryById.get(id);
        return c == null ? "" : c.get("name").getAsString();
    }

    /** True when category id is the category wanted or lies below it. */
    public boolean inCategory(long id, long wanted) {
        for (Long c = id; c != null && c != 0; c = categoryParent.get(c)) {
            if (c == wanted) {
                return true;
            }
        }
        return false;
    }

    public static String spDataJson(List<Map<String, String>> spData) {
        return new Gson().toJson(spData);
    }

    /** The option values joined with commas, e.g. "白,5L". */
    public static String spDataStr(List<Map<String, String>> spData) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> m : spData) {
            sb.append(sb.length() > 0 ? "," : "").append(m.get("value"));
        }
        return sb.toString();
    }

    public static String money(BigDecimal v) {
        return v == null ? "0.00" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public String file(String name) {
        return base + "files/" + name;
    }

    public void putFile(String name, String type, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.type = type;
        f.bytes = bytes;
        files.put(name, f);
    }

    public Alert addAlert(long memberId, int type, String title, String text, String sourceTable, long sourceId) {
        Alert a = new Alert();
        a.id = id();
        a.memberId = memberId;
        a.type = type;
        a.title = title;
        a.alert = text;
        a.alertHtml = "<p>" + text + "</p>";
        a.sourceTable = sourceTable;
        a.sourceId = sourceId;
        a.creatorLogo = file("logo.png");
        a.createTime = now();
        alerts.add(0, a);
        return a;
    }

    // ---- the supplier side (no app screen drives it; tests and the stand-in itself do) ----

    /** The supplier ships a placed order: status 0 (placed) becomes 1 (awaiting receipt). */
    public synchronized boolean ship(long orderId) {
        Order o = order(orderId);
        if (o == null || o.status != 0) {
            return false;
        }
        o.status = 1;
        o.deliverySn = "DS" + o.orderSn;
        addAlert(o.memberId, 1, "订单已发货", "您的订单" + o.orderSn + "已发货，物流单号" + o.deliverySn, "oms_order", o.id);
        return true;
    }

    /** The platform reviews a member's supplier application: passed (1) or rejected (2). */
    public synchronized boolean review(long supplyId, boolean passed) {
        Supplier s = supplier(supplyId);
        if (s == null || s.memberId == 0 || s.status != 0) {
            return false;
        }
        s.status = passed ? 1 : 2;
        addAlert(s.memberId, 0, passed ? "供应商审核通过" : "供应商审核未通过",
                passed ? "您的供应商申请已通过审核" : "您的供应商申请未通过审核，请修改后重新提交", null, 0);
        return true;
    }

    /** The supplier issues the bill of a completed order and tells the member. */
    public Bill issueBill(Order o) {
        Bill b = new Bill();
        b.id = id();
        b.memberId = o.memberId;
        b.orderId = o.id;
        b.name = "对账单-" + o.orderSn;
        b.amount = o.totalAmount;
        Project p = project(o.projectId);
        b.projectName = p == null ? "" : p.name;
        b.fileUrl = file("bill-" + b.id + ".png");
        b.xlsUrl = file("bill-" + b.id + ".csv");
        StringBuilder csv = new StringBuilder("\uFEFF订单号,商品,规格,数量,单价,小计\n");
        for (OrderItem i : o.items) {
            csv.append(o.orderSn).append(',').append(i.productName).append(',').append(i.productAttrStr).append(',')
                    .append(i.productQuantity).append(',').append(money(i.productPrice)).append(',')
                    .append(money(i.productPrice.multiply(new BigDecimal(i.productQuantity)))).append('\n');
        }
        csv.append("合计,,,,,").append(money(o.totalAmount)).append('\n');
        putFile("bill-" + b.id + ".csv", "text/csv; charset=UTF-8", csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        b.createTime = now();
        bills.add(b);
        addAlert(o.memberId, 1, "对账单待确认", "订单" + o.orderSn + "的对账单已生成，金额¥" + money(o.totalAmount), "oms_order_bill", b.id);
        return b;
    }

    /** Suppliers selling in the quoted category answer a new quote request with their price. */
    void answerQuote(Xunjia x) {
        for (Supplier s : suppliers) {
            Product best = null;
            for (Product p : products) {
                if (p.supplyId == s.id && (x.productCategoryId == 0 || inCategory(p.productCategoryId, x.productCategoryId)
                        || inCategory(x.productCategoryId, p.productCategoryId))) {
                    if (best == null || p.price.compareTo(best.price) < 0) {
                        best = p;
                    }
                }
            }
            if (best == null) {
                continue;
            }
            Relation r = new Relation();
            r.id = id();
            r.sourceId = x.id;
            r.supplyId = s.id;
            r.supplyName = s.company;
            r.supplyLogo = s.logo;
            r.mobile = s.mobile;
            r.productId = best.id;
            r.productName = best.name;
            r.price = best.price;
            r.note = "可供货：" + best.name + "，单价¥" + money(best.price) + "/" + best.unit;
            r.status = 1;
            r.createTime = now();
            relations.add(r);
            addAlert(x.memberId, 1, "询价单有新报价", s.company + "对您的询价单「" + x.productName + "」报价¥" + money(best.price),
                    "ums_xunjia_relation", x.id);
        }
    }
}
