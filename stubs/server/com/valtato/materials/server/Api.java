// Part of the stand-in for the app's own server, which can't be had (see StandInServer): the
// paths of net/ApiService and what each does, answering in the shape the app's beans read.
package com.valtato.materials.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtato.materials.server.StandInServer.Fail;
import com.valtato.materials.server.StandInServer.Req;
import com.valtato.materials.server.State.Address;
import com.valtato.materials.server.State.Alert;
import com.valtato.materials.server.State.Bill;
import com.valtato.materials.server.State.CartItem;
import com.valtato.materials.server.State.Comment;
import com.valtato.materials.server.State.Member;
import com.valtato.materials.server.State.Order;
import com.valtato.materials.server.State.OrderItem;
import com.valtato.materials.server.State.Product;
import com.valtato.materials.server.State.Project;
import com.valtato.materials.server.State.Sku;
import com.valtato.materials.server.State.Supplier;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Api {

    interface H {
        Object run(Req q) throws Exception;
    }

    private static final Gson gson = new Gson();
    private static State st;

    /** A JSON object from key, value pairs (null values are left out of the answer). */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v instanceof BigDecimal ? gson.toJsonTree(((BigDecimal) v).setScale(2, java.math.RoundingMode.HALF_UP)) : gson.toJsonTree(v));
        }
        return j;
    }

    static JsonObject tree(Object bean) {
        return gson.toJsonTree(bean).getAsJsonObject();
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static int pageNum(Req q) {
        return Math.max(1, q.i("pageNum", 1)); // a caller starting at 0 gets the first page too
    }

    static <T> List<T> slice(List<T> all, Req q, int defSize) {
        if (q.i("isPage", 1) == 0 && !q.has("pageNum")) {
            return all;
        }
        int size = Math.max(1, q.i("pageSize", defSize));
        int from = (pageNum(q) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** A page: {pageNum, pageSize, totalPage, total, list}. */
    static JsonObject page(List<?> all, Req q, int defSize, java.util.function.Function<Object, Object> view) {
        List<?> part = slice(all, q, defSize);
        JsonArray list = new JsonArray();
        for (Object x : part) {
            list.add(gson.toJsonTree(view.apply(x)));
        }
        int size = Math.max(1, q.i("pageSize", defSize));
        return o("pageNum", pageNum(q), "pageSize", size, "totalPage", (all.size() + size - 1) / size, "total", all.size(), "list", list);
    }

    static String date(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** Whether the day of time lies in [start, end] (either may be empty: no bound). */
    static boolean inDays(String time, String start, String end) {
        String d = date(time);
        return (start == null || start.isEmpty() || d.compareTo(date(start)) >= 0) && (end == null || end.isEmpty() || d.compareTo(date(end)) <= 0);
    }

    // ---- views ----

    static JsonObject skuView(Sku k) {
        return o("id", k.id, "productId", k.productId, "skuCode", k.skuCode, "price", k.price, "monthPrice", k.monthPrice,
                "stock", k.stock, "sale", k.sale, "pic", k.pic, "spData", State.spDataJson(k.spData), "spDataStr", State.spDataStr(k.spData));
    }

    static JsonArray skus(Product p) {
        JsonArray a = new JsonArray();
        for (Sku k : p.skus) {
            a.add(skuView(k));
        }
        return a;
    }

    static int stock(Product p) {
        int n = 0;
        for (Sku k : p.skus) {
            n += k.stock;
        }
        return n;
    }

    /** The product's options, e.g. [{productAttributeName:"颜色", value:"白,米白"}]. */
    static JsonArray attributes(Product p) {
        Map<String, List<String>> keys = new LinkedHashMap<>();
        for (Sku k : p.skus) {
            for (Map<String, String> kv : k.spData) {
                List<String> values = keys.computeIfAbsent(kv.get("key"), x -> new ArrayList<>());
                if (!values.contains(kv.get("value"))) {
                    values.add(kv.get("value"));
                }
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, List<String>> e : keys.entrySet()) {
            a.add(o("productAttributeName", e.getKey(), "name", e.getKey(), "value", String.join(",", e.getValue())));
        }
        return a;
    }

    static JsonObject productView(Product p) {
        Supplier s = st.supplier(p.supplyId);
        return o("id", p.id, "name", p.name, "productSn", p.productSn, "pic", p.pic, "albumPics", p.albumPics, "price", p.price,
                "originalPrice", p.originalPrice, "yccMonthPrice", p.yccMonthPrice, "unit", p.unit, "stock", stock(p), "sale", p.sale,
                "productSale", p.sale, "recommandStatus", p.recommandStatus, "productCategoryId", p.productCategoryId,
                "productCategoryName", st.categoryName(p.productCategoryId), "supplyId", p.supplyId,
                "supplyName", s == null ? "" : s.company, "supplyType", s == null ? 1 : s.type, "keywords", p.keywords,
                "detailDesc", p.detailDesc);
    }

    static JsonObject supplyView(Supplier s, Member m) {
        JsonObject j = tree(s);
        j.addProperty("isCollected", m != null && !where(st.attentions, a -> a.memberId == m.id && a.supplyId == s.id).isEmpty() ? 1 : 0);
        j.addProperty("productCount", where(st.products, p -> p.supplyId == s.id).size());
        return j;
    }

    static JsonObject commentView(Comment c) {
        return tree(c);
    }

    static JsonObject cartItemView(CartItem c) {
        Sku k = st.sku(c.skuId);
        Product p = st.product(c.productId);
        String pic = k.pic == null || k.pic.isEmpty() ? p.pic : k.pic;
        return o("id", c.id, "cartItemId", String.valueOf(c.id), "memberId", c.memberId, "productId", p.id, "productSkuId", k.id,
                "productName", p.name, "productPic", pic, "productPrice", k.price, "price", k.price, "productQuantity", c.quantity,
                "quantity", c.quantity, "productAttr", State.spDataJson(k.spData), "productAttrStr", State.spDataStr(k.spData),
                "spDataStr", State.spDataStr(k.spData), "productSkuStock", String.valueOf(k.stock), "productSkuCode", k.skuCode,
                "productSn", p.productSn, "productUnit", p.unit, "productCategoryId", p.productCategoryId, "supplyId", p.supplyId,
                "createDate", c.createTime, "productAttributeValueList", attributes(p), "skuStockList", skus(p));
    }

    /** Cart items grouped by supplier: [{id, name, type, logo, cartItemList}]. */
    static JsonArray cartGroups(List<CartItem> items) {
        Map<Long, JsonArray> groups = new LinkedHashMap<>();
        for (CartItem c : items) {
            groups.computeIfAbsent(st.product(c.productId).supplyId, x -> new JsonArray()).add(cartItemView(c));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : groups.entrySet()) {
            Supplier s = st.supplier(e.getKey());
            out.add(o("id", s.id, "supplyId", s.id, "name", s.company, "type", s.type, "logo", s.logo, "cartItemList", e.getValue()));
        }
        return out;
    }

    static JsonObject addressView(Address a) {
        return a == null ? null : tree(a);
    }

    static BigDecimal projectAmount(long projectId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : st.orders) {
            if (o.projectId == projectId && o.status <= 3) {
                sum = sum.add(o.totalAmount);
            }
        }
        return sum;
    }

    static JsonObject projectView(Project p) {
        JsonObject j = tree(p);
        j.addProperty("categoryName", categoryOf(st.seed.getAsJsonArray("projectCategories"), p.categoryId));
        j.addProperty("memberReceiveAddressId", p.addressId);
        j.add("address", addressView(st.address(p.addressId)));
        j.addProperty("amount", State.money(projectAmount(p.id)));
        j.addProperty("orderCount", where(st.orders, o -> o.projectId == p.id).size());
        return j;
    }

    static String categoryOf(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    static JsonObject itemView(OrderItem i) {
        JsonObject j = tree(i);
        j.addProperty("productQuantity", String.valueOf(i.productQuantity));
        j.addProperty("productPrice", State.money(i.productPrice));
        j.addProperty("realAmount", State.money(i.productPrice.multiply(new BigDecimal(i.productQuantity))));
        return j;
    }

    static JsonObject orderView(Order o) {
        Supplier s = st.supplier(o.supplyId);
        Project p = st.project(o.projectId);
        String projectName = p == null ? "" : p.name;
        JsonArray items = new JsonArray();
        int count = 0;
        for (OrderItem i : o.items) {
            items.add(itemView(i));
            count += i.productQuantity;
        }
        JsonArray supplyList = new JsonArray();
        supplyList.add(o("supplyId", s.id, "supplyName", s.company, "supplyType", s.type, "supplyTag", s.type == 0 ? "自营" : "",
                "supplyLogo", s.logo, "projectName", projectName, "orderItemList", items));
        State.Invoice inv = null;
        for (State.Invoice x : st.invoices) {
            if (x.id == o.invoiceId) {
                inv = x;
            }
        }
        JsonObject j = o("id", o.id, "orderSn", o.orderSn, "memberId", o.memberId, "status", o.status, "createTime", o.createTime,
                "totalAmount", o.totalAmount, "payAmount", o.totalAmount, "totalCount", count, "receiverName", o.receiverName,
                "receiverPhone", o.receiverPhone, "receiverProvince", o.receiverProvince, "receiverCity", o.receiverCity,
                "receiverRegion", o.receiverRegion, "receiverDetailAddress", o.receiverDetailAddress, "receiverType", o.receiverType,
                "payType", o.payType, "payTypeName", o.payType == 3 ? "月结" : "在线支付", "invoiceId", o.invoiceId,
                "invoiceType", inv == null ? null : inv.category, "presetTime", o.presetTime, "note", o.note, "deliverySn", o.deliverySn,
                "projectId", o.projectId, "projectName", projectName, "supplyId", o.supplyId, "supplyName", s.company,
                "deliveryPaperUrl", o.deliveryPaperUrl, "deliveryPaperXls", o.deliveryPaperXls,
                "signPicSwith", o("deliveryNoteUrlSwitch", 1, "localUrlSwitch", 0, "otherUrlSwitch", 0), "receipt", o.receipt,
                "supplyList", supplyList);
        return j;
    }

    static JsonObject memberView(Member m) {
        return o("id", m.id, "username", m.phone, "phone", m.phone, "nickname", m.nickname, "icon", m.icon, "city", m.city,
                "createTime", m.createTime, "status", 1);
    }

    /** One row per order line, as the statistics screens list them. */
    static JsonObject statRow(Order o, OrderItem i) {
        Supplier s = st.supplier(o.supplyId);
        Project p = st.project(o.projectId);
        String delivered = o.receipt == null ? "0" : o.receipt.getOrDefault("actualDeliveredQuantity", "0");
        return o("orderId", o.id, "orderSn", o.orderSn, "createTime", o.createTime, "supplyId", o.supplyId, "supplyName", s.company,
                "productId", i.productId, "productName", i.productName, "productAttr", i.productAttrStr,
                "productCategoryId", i.productCategoryId, "productCategoryName", st.categoryName(i.productCategoryId),
                "projectId", o.projectId, "projectName", p == null ? "" : p.name, "productPrice", i.productPrice,
                "productQuantity", i.productQuantity, "productUnit", i.productUnit, "actualDeliveredQuantity", delivered,
                "payType", o.payType == 3 ? "月结" : "在线支付", "realAmount", i.productPrice.multiply(new BigDecimal(i.productQuantity)),
                "status", o.status);
    }

    /** The member's order lines filtered as the statistics screens ask, sorted by their sort. */
    static List<JsonObject> statRows(Member m, Req q) {
        long category = q.l("productCategoryId", 0), project = q.l("projectId", 0), supply = q.l("supplyId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : st.orders) {
            if (o.memberId != m.id || o.status > 3 || !inDays(o.createTime, q.s("startTime"), q.s("endTime"))
                    || (project != 0 && o.projectId != project) || (supply != 0 && o.supplyId != supply)) {
                continue;
            }
            for (OrderItem i : o.items) {
                if (category == 0 || st.inCategory(i.productCategoryId, category)) {
                    rows.add(statRow(o, i));
                }
            }
        }
        int sort = q.i("sort", 0);
        Comparator<JsonObject> c = sort >= 2 ? Comparator.comparing(r -> r.get("productPrice").getAsBigDecimal())
                : Comparator.comparing(r -> r.get("createTime").getAsString() + String.format("%012d", r.get("orderId").getAsLong()));
        rows.sort(sort == 1 || sort == 3 ? c.reversed() : c);
        return rows;
    }

    static Order ownOrder(Member m, long id) {
        Order o = st.order(id);
        if (o == null || o.memberId != m.id) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    static Address ownAddress(Member m, long id) {
        Address a = st.address(id);
        if (a == null || a.memberId != m.id) {
            throw new Fail(404, "收货地址不存在");
        }
        return a;
    }

    // ---- orders ----

    /** Places one order of the lines (each {sku, quantity}) for one supplier. */
    static Order placeOrder(Member m, Req q, long supplyId, List<Object[]> lines) {
        String addressId = q.s("memberReceiveAddressId");
        if (addressId == null || addressId.trim().isEmpty()) {
            throw new Fail(400, "请选择收货地址");
        }
        Address a = ownAddress(m, q.l("memberReceiveAddressId", 0));
        long projectId = q.l("projectId", 0);
        if (projectId != 0 && (st.project(projectId) == null || st.project(projectId).memberId != m.id)) {
            throw new Fail(404, "项目不存在");
        }
        for (Object[] line : lines) {
            Sku k = (Sku) line[0];
            if ((int) line[1] < 1) {
                throw new Fail(400, "购买数量至少为1");
            }
            if (k.stock < (int) line[1]) {
                throw new Fail(400, st.product(k.productId).name + " 库存不足");
            }
        }
        Order o = new Order();
        o.id = st.id();
        o.memberId = m.id;
        o.supplyId = supplyId;
        o.projectId = projectId;
        o.invoiceId = q.l("invoiceId", 0);
        o.addressId = a.id;
        o.orderSn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.createTime = State.now();
        o.receiverType = q.i("receiverType", 1);
        o.payType = q.i("payType", 3);
        o.presetTime = q.s("presetTime");
        o.note = q.s("note");
        o.receiverName = a.name;
        o.receiverPhone = a.phoneNumber;
        o.receiverProvince = a.province;
        o.receiverCity = a.city;
        o.receiverRegion = a.region;
        o.receiverDetailAddress = a.detailAddress;
        for (Object[] line : lines) {
            Sku k = (Sku) line[0];
            Product p = st.product(k.productId);
            OrderItem i = new OrderItem();
            i.id = st.id();
            i.orderId = o.id;
            i.productId = p.id;
            i.productSkuId = k.id;
            i.productCategoryId = p.productCategoryId;
            i.productName = p.name;
            i.productPic = k.pic == null ? p.pic : k.pic;
            i.productAttr = State.spDataJson(k.spData);
            i.productAttrStr = State.spDataStr(k.spData);
            i.productUnit = p.unit;
            i.productSkuCode = k.skuCode;
            i.productPrice = k.price;
            i.productQuantity = (int) line[1];
            o.items.add(i);
            o.totalAmount = o.totalAmount.add(k.price.multiply(new BigDecimal(i.productQuantity)));
            k.stock -= i.productQuantity;
            k.sale += i.productQuantity;
            p.sale += i.productQuantity;
        }
        st.orders.add(0, o);
        st.addAlert(m.id, 1, "订单已提交", "您的订单" + o.orderSn + "已提交，金额¥" + State.money(o.totalAmount) + "，等待供应商发货", "oms_order", o.id);
        return o;
    }

    static void restock(Order o) {
        for (OrderItem i : o.items) {
            Sku k = st.sku(i.productSkuId);
            if (k != null) {
                k.stock += i.productQuantity;
                k.sale -= i.productQuantity;
                st.product(k.productId).sale -= i.productQuantity;
            }
        }
    }

    /** Writes a PDF and a CSV of the orders' lines; answers {url, excelUrl, name}. */
    static JsonObject documents(String kind, String title, String note, List<Order> orders) {
        long id = st.id();
        List<String> lines = new ArrayList<>();
        lines.add(title);
        if (note != null && !note.isEmpty()) {
            lines.add(note);
        }
        StringBuilder csv = new StringBuilder("\uFEFF订单号,下单时间,收货人,电话,地址,商品,规格,数量,单位,单价,小计\n");
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : orders) {
            String address = nz(o.receiverProvince) + nz(o.receiverCity) + nz(o.receiverRegion) + nz(o.receiverDetailAddress);
            lines.add("订单号: " + o.orderSn + "  下单时间: " + o.createTime);
            lines.add("收货人: " + o.receiverName + "  " + o.receiverPhone + "  " + address);
            for (OrderItem i : o.items) {
                BigDecimal sub = i.productPrice.multiply(new BigDecimal(i.productQuantity));
                total = total.add(sub);
                lines.add("  " + i.productName + " [" + i.productAttrStr + "] x" + i.productQuantity + i.productUnit + "  ¥" + State.money(sub));
                csv.append(String.join(",", o.orderSn, o.createTime, nz(o.receiverName), nz(o.receiverPhone), address, i.productName,
                        i.productAttrStr.replace(',', ' '), String.valueOf(i.productQuantity), i.productUnit, State.money(i.productPrice),
                        State.money(sub))).append('\n');
            }
        }
        lines.add("合计: ¥" + State.money(total));
        st.putFile(kind + "-" + id + ".pdf", "application/pdf", StandInServer.pdf(lines));
        st.putFile(kind + "-" + id + ".csv", "text/csv; charset=UTF-8", csv.toString().getBytes(StandardCharsets.UTF_8));
        return o("url", st.file(kind + "-" + id + ".pdf"), "excelUrl", st.file(kind + "-" + id + ".csv"), "name", title,
                "fileUrl", st.file(kind + "-" + id + ".pdf"), "xslUrl", st.file(kind + "-" + id + ".csv"));
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static Object token(Req q, Member m, String message) {
        q.message = message;
        return o("token", st.newToken(m), "tokenHead", "Bearer ");
    }

    static Member newMember(String phone) {
        Member m = new Member();
        m.id = st.id();
        m.phone = phone;
        m.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        m.createTime = State.now();
        st.members.add(m);
        for (JsonElement e : st.seed.getAsJsonArray("alerts")) {
            JsonObject a = e.getAsJsonObject();
            st.addAlert(m.id, a.get("type").getAsInt(), a.get("title").getAsString(), a.get("alert").getAsString(), null, 0).alertHtml = a.get("alertHtml").getAsString();
        }
        return m;
    }

    static String phone(Req q, String... keys) {
        String p = q.any(keys);
        if (p == null || !p.matches("1\\d{10}")) {
            throw new Fail(400, "请输入正确的手机号");
        }
        return p;
    }

    // ---- the route table ----

    static void register(Map<String, H> r, State state) {
        st = state;

        // accounts
        r.put("sso/getAuthCode", q -> {
            String phone = phone(q, "telephone");
            String code = st.newCode(phone);
            System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
            q.message = "获取验证码成功";
            return null;
        });
        r.put("sso/register", q -> {
            String phone = phone(q, "telephone");
            if (!st.useCode(phone, q.s("authCode"))) {
                throw new Fail(400, "验证码错误或已过期");
            }
            Member m = st.memberByPhone(phone);
            if (m != null && m.password != null) {
                throw new Fail(400, "该手机号已注册");
            }
            return token(q, m == null ? newMember(phone) : m, "注册成功");
        });
        r.put("sso/setPassword", q -> {
            Member m = q.member();
            String pw = q.need("password", "密码");
            if (pw.length() < 6) {
                throw new Fail(400, "密码至少6位");
            }
            m.password = pw;
            q.message = "密码设置成功";
            return null;
        });
        r.put("sso/login", q -> {
            Member m = st.memberByPhone(q.need("username", "手机号"));
            if (m == null || m.password == null || !m.password.equals(q.need("password", "密码"))) {
                throw new Fail(400, "用户名或密码错误");
            }
            return token(q, m, "登录成功");
        });
        r.put("sso/info", q -> memberView(q.member()));
        r.put("sso/update", q -> {
            Member m = q.member();
            if (q.has("phone") && !q.s("phone").equals(m.phone)) {
                String p = phone(q, "phone");
                if (st.memberByPhone(p) != null) {
                    throw new Fail(400, "该手机号已被使用");
                }
                m.phone = p;
            }
            m.nickname = q.has("nickname") ? q.s("nickname").trim() : m.nickname;
            m.icon = q.has("icon") ? q.s("icon").trim() : m.icon;
            m.city = q.has("city") ? q.s("city").trim() : m.city;
            q.message = "修改成功";
            return null;
        });
        r.put("sso/update/district", q -> {
            q.member().city = q.need("city", "城市");
            return null;
        });
        r.put("sso/updatePassword", q -> {
            String phone = phone(q, "telephone");
            String pw = q.need("password", "密码");
            Member m = st.memberByPhone(phone);
            if (m == null) {
                throw new Fail(404, "该手机号未注册");
            }
            if (!st.useCode(phone, q.s("authCode"))) {
                throw new Fail(400, "验证码错误或已过期");
            }
            if (pw.length() < 6) {
                throw new Fail(400, "密码至少6位");
            }
            m.password = pw;
            q.message = "密码修改成功";
            return null;
        });
        r.put("sso/IMlogin", q -> {
            Member m = q.member();
            m.imOnline = true;
            JsonObject h = st.seed.getAsJsonObject("helpdesk");
            return o("username", m.phone, "password", h.get("password").getAsString(), "imServiceNumber",
                    h.get("imServiceNumber").getAsString(), "nickname", m.nickname);
        });
        r.put("sso/IMlogout", q -> {
            q.member().imOnline = false;
            return null;
        });
        r.put("sso/wxLogin", q -> {
            String openid = q.need("openid", "openid");
            for (Member m : st.members) {
                if (openid.equals(m.openid)) {
                    return token(q, m, "登录成功");
                }
            }
            throw new Fail(404, "该微信尚未绑定手机号，请先绑定");
        });
        r.put("sso/wxRegister", q -> {
            String openid = q.need("openid", "openid");
            String phone = phone(q, "telephone");
            if (!st.useCode(phone, q.s("authCode"))) {
                throw new Fail(400, "验证码错误或已过期");
            }
            Member m = st.memberByPhone(phone);
            if (m == null) {
                m = newMember(phone);
            }
            for (Member other : st.members) {
                if (openid.equals(other.openid)) {
                    other.openid = null;
                }
            }
            m.openid = openid;
            m.nickname = q.has("nickname") ? q.s("nickname") : m.nickname;
            m.icon = m.icon == null ? q.s("headimgurl") : m.icon;
            m.city = m.city == null ? q.s("city") : m.city;
            return token(q, m, "绑定成功");
        });
        r.put("sso/getMemberCenter", q -> {
            Member m = q.member();
            List<Order> mine = where(st.orders, o -> o.memberId == m.id);
            int[] byStatus = new int[6];
            for (Order o : mine) {
                byStatus[o.status]++;
            }
            return o("id", m.id, "nickname", m.nickname, "icon", m.icon, "phone", m.phone, "city", m.city,
                    "orderCount", mine.size(), "waitDeliverCount", byStatus[0], "waitReceiveCount", byStatus[1],
                    "waitSignCount", byStatus[2], "finishCount", byStatus[3], "closeCount", byStatus[4],
                    "waitCommentCount", where(mine, o -> o.status == 3 && o.items.get(0).commentStatus == 0).size(),
                    "collectionCount", where(st.favourites, f -> f.memberId == m.id).size(),
                    "attentionCount", where(st.attentions, a -> a.memberId == m.id).size(),
                    "readHistoryCount", where(st.histories, h -> h.memberId == m.id).size(),
                    "projectCount", where(st.projects, p -> p.memberId == m.id).size(),
                    "xunjiaCount", where(st.xunjias, x -> x.memberId == m.id).size());
        });

        // uploads
        r.put("minio/upload", q -> {
            byte[] bytes = q.parts.get("file");
            if (bytes == null || bytes.length == 0) {
                throw new Fail(400, "请选择要上传的文件");
            }
            String original = q.partNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
            String name = "u" + st.id() + "-" + original;
            String lower = original.toLowerCase();
            st.putFile(name, lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                    : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", bytes);
            return o("url", st.file(name), "name", name, "id", name);
        });

        // home, catalogue, topics, about
        r.put("home/content", q -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("hotCategories")) {
                JsonObject c = st.categoryById.get(e.getAsLong());
                JsonArray products = new JsonArray();
                for (Product p : where(st.products, p -> st.inCategory(p.productCategoryId, e.getAsLong()))) {
                    products.add(productView(p));
                }
                hot.add(o("id", c.get("id").getAsLong(), "name", c.get("name").getAsString(), "pic", c.get("icon").getAsString(),
                        "icon", c.get("icon").getAsString(), "productCategoryId", c.get("id").getAsLong(), "productList", products));
            }
            JsonArray recommend = new JsonArray();
            for (Product p : where(st.products, p -> p.recommandStatus == 1)) {
                recommend.add(productView(p));
            }
            JsonArray topics = new JsonArray();
            for (JsonElement t : st.seed.getAsJsonArray("topics")) {
                topics.add(t);
            }
            return o("advertiseList", ads(0), "hotCategoryList", hot, "recommendProductList", recommend, "hotTopicList", topics);
        });
        r.put("home/getAdvertiseList", q -> ads(q.i("type", 0)));
        r.put("home/getProductList", q -> {
            String kw = q.s("keywords") == null ? "" : q.s("keywords").trim().toLowerCase();
            long category = q.l("productCategoryId", 0);
            boolean recommended = q.i("recommandStatus", 0) == 1;
            List<Product> found = where(st.products, p -> (!recommended || p.recommandStatus == 1)
                    && (category == 0 || st.inCategory(p.productCategoryId, category))
                    && (kw.isEmpty() || (p.name + " " + p.keywords + " " + st.categoryName(p.productCategoryId) + " "
                    + st.supplier(p.supplyId).company).toLowerCase().contains(kw)));
            sortProducts(found, q.i("orderType", 0));
            List<JsonObject> out = new ArrayList<>();
            for (Product p : slice(found, q, 10)) {
                out.add(productView(p));
            }
            return out;
        });
        r.put("home/getProductCategoryTree", q -> st.categories);
        r.put("home/getProductDetail", q -> {
            Product p = st.product(q.l("productId", 0));
            if (p == null) {
                throw new Fail(404, "商品不存在");
            }
            Member m = q.optionalMember();
            if (m != null) {
                st.histories.removeIf(h -> h.memberId == m.id && h.productId == p.id);
                State.History h = new State.History();
                h.id = "h" + st.id();
                h.memberId = m.id;
                h.productId = p.id;
                h.createTime = State.now();
                st.histories.add(0, h);
            }
            JsonObject product = productView(p);
            product.addProperty("detailMobileHtml", p.detailMobileHtml);
            product.addProperty("detailHtml", p.detailMobileHtml);
            Supplier s = st.supplier(p.supplyId);
            JsonArray comments = new JsonArray();
            for (Comment c : where(st.comments, c -> c.productId == p.id)) {
                comments.add(commentView(c));
            }
            return o("product", product, "skuStockList", skus(p), "productAttributeValueList", attributes(p),
                    "umsSupply", s == null ? null : o("id", s.id, "type", s.type, "name", s.company, "nickname", s.nickname, "logo", s.logo,
                            "mobile", s.mobile, "company", s.company, "content", s.content, "companyAddress", s.companyAddress),
                    "collecedStatus", m != null && !where(st.favourites, f -> f.memberId == m.id && f.productId == p.id).isEmpty(),
                    "pmsCommentList", comments);
        });
        r.put("member/Comment/list", q -> {
            long id = q.l("prodcutId", q.l("productId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (Comment c : where(st.comments, c -> c.productId == id)) {
                out.add(commentView(c));
            }
            return out;
        });
        r.put("home/getTopicList", q -> slice(new ArrayList<>(listOf(st.seed.getAsJsonArray("topics"))), q, 10));
        r.put("home/getTopicInfo", q -> {
            for (JsonElement t : st.seed.getAsJsonArray("topics")) {
                if (t.getAsJsonObject().get("id").getAsLong() == q.l("id", 0)) {
                    return t;
                }
            }
            throw new Fail(404, "文章不存在");
        });
        r.put("home/getAboutUs", q -> st.seed.get("aboutUs"));
        r.put("home/getAboutYcc", q -> st.seed.get("aboutYcc").getAsString());
        r.put("home/getAboutFinance", q -> st.seed.get("aboutFinance").getAsString());

        // suppliers (shops, and the member's own application)
        r.put("member/supply/getSupplyInfo", q -> {
            if (q.has("supplyId")) {
                Supplier s = st.supplier(q.l("supplyId", 0));
                if (s == null || s.status != 1) {
                    throw new Fail(404, "商家不存在");
                }
                return supplyView(s, q.optionalMember());
            }
            Member m = q.member();
            for (Supplier s : st.suppliers) {
                if (s.memberId == m.id) {
                    return supplyView(s, m);
                }
            }
            return null;
        });
        r.put("member/supply/getSupplyProduct", q -> {
            long id = q.l("supplyId", 0);
            if (st.supplier(id) == null) {
                throw new Fail(404, "商家不存在");
            }
            return page(where(st.products, p -> p.supplyId == id), q, 10, p -> productView((Product) p));
        });
        r.put("member/supply/getSupplyCategoryList", q -> st.seed.get("supplyCategories"));
        r.put("member/supply/list", q -> page(where(st.suppliers, s -> s.status == 1), q, 10, s -> supplyView((Supplier) s, null)));
        r.put("member/supply/create", q -> {
            Member m = q.member();
            if (!where(st.suppliers, s -> s.memberId == m.id).isEmpty()) {
                throw new Fail(400, "您已提交过申请");
            }
            Supplier s = new Supplier();
            s.id = st.id();
            s.memberId = m.id;
            fillSupplier(q, s);
            st.suppliers.add(s);
            q.message = "提交成功，请等待审核";
            return null;
        });
        r.put("member/supply/update", q -> {
            Member m = q.member();
            Supplier s = st.supplier(q.l("id", 0));
            if (s == null || s.memberId != m.id) {
                throw new Fail(404, "供应商信息不存在");
            }
            if (s.status != 2) {
                throw new Fail(400, "当前状态不可修改");
            }
            fillSupplier(q, s);
            q.message = "提交成功，请等待审核";
            return null;
        });
        r.put("supply/Attention/add", q -> {
            Member m = q.member();
            long id = q.l("supplyId", 0);
            if (st.supplier(id) == null) {
                throw new Fail(404, "商家不存在");
            }
            if (where(st.attentions, a -> a.memberId == m.id && a.supplyId == id).isEmpty()) {
                State.Attention a = new State.Attention();
                a.id = st.id();
                a.memberId = m.id;
                a.supplyId = id;
                a.createTime = State.now();
                st.attentions.add(0, a);
            }
            q.message = "关注成功";
            return null;
        });
        r.put("supply/Attention/delete", q -> {
            Member m = q.member();
            long id = q.l("supplyId", 0);
            if (!st.attentions.removeIf(a -> a.memberId == m.id && a.supplyId == id)) {
                throw new Fail(404, "未关注该商家");
            }
            q.message = "已取消关注";
            return null;
        });
        r.put("supply/Attention/getSupplyList", q -> {
            Member m = q.member();
            List<Supplier> list = new ArrayList<>();
            for (State.Attention a : where(st.attentions, a -> a.memberId == m.id)) {
                list.add(st.supplier(a.supplyId));
            }
            return page(list, q, 10, s -> supplyView((Supplier) s, m));
        });

        // favourites and reading history
        r.put("member/collection/addProduct", q -> {
            Member m = q.member();
            Product p = st.product(q.l("productId", 0));
            if (p == null) {
                throw new Fail(404, "商品不存在");
            }
            if (!where(st.favourites, f -> f.memberId == m.id && f.productId == p.id).isEmpty()) {
                throw new Fail(400, "已收藏该商品！");
            }
            State.Favourite f = new State.Favourite();
            f.id = st.id();
            f.memberId = m.id;
            f.productId = p.id;
            f.productName = p.name;
            f.productPic = q.has("productPic") ? q.s("productPic") : p.pic;
            f.productPrice = p.price;
            f.createTime = State.now();
            st.favourites.add(0, f);
            q.message = "收藏成功";
            return null;
        });
        r.put("member/collection/deleteProduct", q -> {
            Member m = q.member();
            long id = q.l("productId", 0);
            if (!st.favourites.removeIf(f -> f.memberId == m.id && f.productId == id)) {
                throw new Fail(404, "未收藏该商品");
            }
            q.message = "已取消收藏";
            return null;
        });
        r.put("member/collection/listProduct", q -> {
            Member m = q.member();
            List<JsonObject> out = new ArrayList<>();
            for (State.Favourite f : where(st.favourites, f -> f.memberId == m.id)) {
                out.add(tree(f));
            }
            return out;
        });
        r.put("member/readHistory/list", q -> {
            Member m = q.member();
            List<JsonObject> out = new ArrayList<>();
            for (State.History h : where(st.histories, h -> h.memberId == m.id)) {
                Product p = st.product(h.productId);
                out.add(o("id", h.id, "memberId", m.id, "productId", p.id, "productName", p.name, "productPic", p.pic,
                        "productPrice", p.price, "productSubTitle", p.detailDesc, "createTime", h.createTime));
            }
            return out;
        });
        r.put("member/readHistory/delete", q -> {
            Member m = q.member();
            List<String> ids = new ArrayList<>();
            for (String s : q.query.getOrDefault("ids", new ArrayList<>())) {
                for (String x : s.split(",")) {
                    ids.add(x.trim());
                }
            }
            if (ids.isEmpty()) {
                throw new Fail(400, "请选择要删除的记录");
            }
            if (!st.histories.removeIf(h -> h.memberId == m.id && ids.contains(h.id))) {
                throw new Fail(404, "浏览记录不存在");
            }
            q.message = "删除成功";
            return null;
        });

        // cart
        r.put("cart/add", q -> {
            Member m = q.member();
            Sku k = st.sku(q.l("productSkuId", 0));
            if (k == null || (q.has("productId") && k.productId != q.l("productId", 0))) {
                throw new Fail(404, "商品规格不存在");
            }
            int n = q.i("quantity", 1);
            if (n < 1) {
                throw new Fail(400, "购买数量至少为1");
            }
            for (CartItem c : st.cart) {
                if (c.memberId == m.id && c.skuId == k.id) {
                    if (c.quantity + n > k.stock) {
                        throw new Fail(400, "库存不足");
                    }
                    c.quantity += n;
                    q.message = "添加购物车成功";
                    return null;
                }
            }
            if (n > k.stock) {
                throw new Fail(400, "库存不足");
            }
            CartItem c = new CartItem();
            c.id = st.id();
            c.memberId = m.id;
            c.productId = k.productId;
            c.skuId = k.id;
            c.quantity = n;
            c.createTime = State.now();
            st.cart.add(0, c);
            q.message = "添加购物车成功";
            return null;
        });
        r.put("cart/getSupplyCartList", q -> {
            Member m = q.member();
            JsonArray groups = cartGroups(where(st.cart, c -> c.memberId == m.id));
            List<JsonElement> list = listOf(groups);
            return slice(list, q, 100);
        });
        r.put("cart/getCartProductCount", q -> {
            Member m = q.member();
            return where(st.cart, c -> c.memberId == m.id).size();
        });
        r.put("cart/update/quantity", q -> {
            CartItem c = ownCartItem(q.member(), q.l("id", 0));
            int n = q.i("quantity", 0);
            if (n < 1) {
                throw new Fail(400, "购买数量至少为1");
            }
            if (n > st.sku(c.skuId).stock) {
                throw new Fail(400, "库存不足");
            }
            c.quantity = n;
            return null;
        });
        r.put("cart/update/attr", q -> {
            Member m = q.member();
            CartItem c = ownCartItem(m, q.l("id", 0));
            Sku k = st.sku(q.l("productSkuId", 0));
            if (k == null || k.productId != c.productId) {
                throw new Fail(404, "商品规格不存在");
            }
            int n = q.i("quantity", c.quantity);
            if (n < 1 || n > k.stock) {
                throw new Fail(400, n < 1 ? "购买数量至少为1" : "库存不足");
            }
            for (CartItem other : where(st.cart, x -> x.memberId == m.id && x.skuId == k.id && x.id != c.id)) {
                n += other.quantity;
                st.cart.remove(other);
            }
            c.skuId = k.id;
            c.quantity = Math.min(n, k.stock);
            q.message = "修改成功";
            return null;
        });
        r.put("cart/delete", q -> {
            Member m = q.member();
            List<Long> ids = q.ids("ids");
            if (ids.isEmpty()) {
                throw new Fail(400, "请选择要删除的商品");
            }
            if (!st.cart.removeIf(c -> c.memberId == m.id && ids.contains(c.id))) {
                throw new Fail(404, "购物车商品不存在");
            }
            q.message = "删除成功";
            return null;
        });
        r.put("cart/getSupplyOrderItemList", q -> {
            q.member();
            String kw = q.s("keywords") == null ? "" : q.s("keywords").trim().toLowerCase();
            long category = q.l("productCategoryId", 0);
            List<Product> found = where(st.products, p -> (category == 0 || st.inCategory(p.productCategoryId, category))
                    && (kw.isEmpty() || (p.name + " " + p.keywords + " " + st.supplier(p.supplyId).company).toLowerCase().contains(kw)));
            sortProducts(found, q.i("orderType", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (Product p : found) {
                for (Sku k : p.skus) {
                    JsonArray one = new JsonArray();
                    one.add(skuView(k));
                    rows.add(o("id", k.id, "productId", p.id, "productName", p.name, "productPic", p.pic, "productQuantity", 1,
                            "supplyId", p.supplyId, "supplyName", st.supplier(p.supplyId).company, "productUnit", p.unit,
                            "skuStockList", one));
                }
            }
            return page(rows, q, 10, x -> x);
        });

        // addresses
        r.put("member/address/list", q -> {
            Member m = q.member();
            List<Address> list = where(st.addresses, a -> a.memberId == m.id);
            list.sort(Comparator.comparingInt(a -> -a.defaultStatus));
            return list;
        });
        r.put("member/address/add", q -> {
            Member m = q.member();
            Address a = new Address();
            a.id = st.id();
            a.memberId = m.id;
            fillAddress(q, a);
            st.addresses.add(0, a);
            q.message = "添加成功";
            return null;
        });
        r.put("member/address/update", q -> {
            Address a = ownAddress(q.member(), q.l("id", 0));
            fillAddress(q, a);
            q.message = "修改成功";
            return null;
        });
        r.put("member/address/delete", q -> {
            Address a = ownAddress(q.member(), q.l("id", 0));
            st.addresses.remove(a);
            q.message = "删除成功";
            return null;
        });

        // invoices
        r.put("invoiceTitle/list", q -> {
            Member m = q.member();
            return page(where(st.invoices, i -> i.memberId == m.id), q, 100, i -> i);
        });
        r.put("invoiceTitle/getItem", q -> {
            JsonObject options = st.seed.getAsJsonObject("invoiceOptions");
            if (options.get("id").getAsLong() == q.l("id", 0)) {
                return options;
            }
            Member m = q.member();
            for (State.Invoice i : st.invoices) {
                if (i.id == q.l("id", 0) && i.memberId == m.id) {
                    return i;
                }
            }
            throw new Fail(404, "发票抬头不存在");
        });
        r.put("invoiceTitle/create", q -> {
            Member m = q.member();
            State.Invoice i = new State.Invoice();
            i.id = st.id();
            i.memberId = m.id;
            i.name = q.need("name", "抬头名称");
            i.category = q.s("category");
            i.type = q.s("type");
            i.mobile = q.s("mobile");
            i.emall = q.s("emall");
            i.contentType = q.s("contentType");
            i.defaultStatus = q.i("defaultStatus", 0);
            i.createTime = State.now();
            st.invoices.add(0, i);
            q.message = "添加成功";
            return null;
        });

        // orders
        r.put("order/generateConfirmOrderByCart", q -> {
            Member m = q.member();
            List<CartItem> items = cartItems(m, q.ids("ids"));
            BigDecimal total = BigDecimal.ZERO;
            for (CartItem c : items) {
                total = total.add(st.sku(c.skuId).price.multiply(new BigDecimal(c.quantity)));
            }
            return o("totalAmount", total, "memberReceiveAddressList", where(st.addresses, a -> a.memberId == m.id),
                    "suplyCartList", cartGroups(items));
        });
        r.put("order/generateOrderByCart", q -> {
            Member m = q.member();
            List<CartItem> items = cartItems(m, q.ids("ids"));
            Map<Long, List<Object[]>> bySupplier = new LinkedHashMap<>();
            for (CartItem c : items) {
                bySupplier.computeIfAbsent(st.product(c.productId).supplyId, x -> new ArrayList<>()).add(new Object[]{st.sku(c.skuId), c.quantity});
            }
            for (List<Object[]> lines : bySupplier.values()) { // check every line before placing any
                for (Object[] line : lines) {
                    if (((Sku) line[0]).stock < (int) line[1]) {
                        throw new Fail(400, st.product(((Sku) line[0]).productId).name + " 库存不足");
                    }
                }
            }
            ownAddress(m, q.l("memberReceiveAddressId", 0));
            for (Map.Entry<Long, List<Object[]>> e : bySupplier.entrySet()) {
                placeOrder(m, q, e.getKey(), e.getValue());
            }
            st.cart.removeAll(items);
            q.message = "下单成功";
            return null;
        });
        r.put("order/generateOrderByProduct", q -> {
            Member m = q.member();
            Sku k = st.sku(q.l("productSkuId", 0));
            if (k == null || (q.has("productId") && k.productId != q.l("productId", 0))) {
                throw new Fail(404, "商品规格不存在");
            }
            List<Object[]> lines = new ArrayList<>();
            lines.add(new Object[]{k, q.i("quantity", 1)});
            Order o = placeOrder(m, q, st.product(k.productId).supplyId, lines);
            q.message = "下单成功";
            return o("order", orderView(o));
        });
        r.put("order/getOrderList", q -> {
            Member m = q.member();
            List<Order> list;
            if (q.has("orderId")) {
                Order o = ownOrder(m, q.l("orderId", 0));
                list = new ArrayList<>();
                list.add(o);
                long alertId = q.l("memberAlertId", 0);
                for (Alert a : st.alerts) {
                    if (a.id == alertId && a.memberId == m.id) {
                        a.isRead = 1;
                    }
                }
            } else {
                long project = q.l("projectId", -1);
                int status = q.i("status", -1);
                list = where(st.orders, o -> o.memberId == m.id && (project < 0 || o.projectId == project)
                        && (status < 0 || status == 10 || o.status == status));
            }
            return page(list, q, q.i("isPage", 0) == 1 ? 10 : Math.max(1, list.size()), o -> orderView((Order) o));
        });
        r.put("order/cancelOrder", q -> {
            Order o = ownOrder(q.member(), q.l("orderId", 0));
            if (o.status != 0) {
                throw new Fail(400, "该订单当前状态不能取消");
            }
            o.status = 4;
            restock(o);
            st.addAlert(o.memberId, 1, "订单已取消", "您的订单" + o.orderSn + "已取消", "oms_order", o.id);
            q.message = "取消成功";
            return null;
        });
        r.put("order/receivePost", q -> {
            Order o = ownOrder(q.member(), q.l("orderId", 0));
            if (o.status != 1) {
                throw new Fail(400, "该订单当前状态不能确认收货");
            }
            o.status = 2;
            st.addAlert(o.memberId, 1, "订单已收货", "您的订单" + o.orderSn + "已确认收货，请上传签收单", "oms_order", o.id);
            q.message = "收货成功";
            return null;
        });
        r.put("order/signPost", q -> {
            Order o = ownOrder(q.member(), q.l("orderId", 0));
            if (o.status != 2) {
                throw new Fail(400, "该订单当前状态不能签收");
            }
            if (!q.has("deliveryNoteUrl")) {
                throw new Fail(400, "请上传送货单照片");
            }
            Map<String, String> receipt = new LinkedHashMap<>();
            for (String k : new String[]{"receiverName", "mobile", "address", "actualDeliveredQuantity", "deliveryNoteUrl", "localUrl", "otherUrl",
                    "orderItemId", "lat", "lng"}) {
                if (q.has(k)) {
                    receipt.put(k, q.s(k));
                }
            }
            receipt.putIfAbsent("mobile", o.receiverPhone);
            receipt.put("createTime", State.now());
            o.receipt = receipt;
            o.status = 3;
            st.addAlert(o.memberId, 1, "订单已签收", "您的订单" + o.orderSn + "已签收完成", "oms_order", o.id);
            st.issueBill(o);
            q.message = "签收成功";
            return null;
        });
        r.put("order/deliveryPaper", q -> {
            Order o = ownOrder(q.member(), q.l("orderId", 0));
            Project p = st.project(o.projectId);
            return o.deliveryPaperUrl == null ? null : o("orderId", o.id, "orderSn", o.orderSn, "fileUrl", o.deliveryPaperUrl,
                    "xslUrl", o.deliveryPaperXls, "projectName", p == null ? "" : p.name);
        });
        r.put("order/createDeliveryPdf", q -> {
            Member m = q.member();
            List<Order> list = ordersOf(m, q.ids("orderIds"));
            for (Order o : list) {
                if (o.status < 1 || o.status > 3) {
                    throw new Fail(400, "订单" + o.orderSn + "尚未发货");
                }
            }
            JsonObject d = documents("delivery", "送货单 " + list.get(0).orderSn, null, list);
            for (Order o : list) {
                o.deliveryPaperUrl = d.get("url").getAsString();
                o.deliveryPaperXls = d.get("excelUrl").getAsString();
            }
            return d;
        });
        r.put("order/deleteDeliveryPaper/{id}", q -> {
            Order o = ownOrder(q.member(), Long.parseLong(q.pathId));
            if (o.deliveryPaperUrl == null) {
                throw new Fail(404, "送货单不存在");
            }
            st.files.remove(o.deliveryPaperUrl.substring(o.deliveryPaperUrl.lastIndexOf('/') + 1));
            st.files.remove(o.deliveryPaperXls.substring(o.deliveryPaperXls.lastIndexOf('/') + 1));
            o.deliveryPaperUrl = null;
            o.deliveryPaperXls = null;
            q.message = "删除成功";
            return null;
        });
        r.put("order/createOrderPdf", q -> {
            Member m = q.member();
            List<Order> list = ordersOf(m, q.ids("orderIds"));
            return documents("orders", q.has("name") ? q.s("name") : "订单汇总", q.s("note"), list);
        });
        r.put("order/updateOrderProject", q -> {
            Member m = q.member();
            long project = q.l("projectId", 0);
            if (project != 0 && (st.project(project) == null || st.project(project).memberId != m.id)) {
                throw new Fail(404, "项目不存在");
            }
            for (Order o : ordersOf(m, q.ids("ids"))) {
                o.projectId = project;
            }
            q.message = project == 0 ? "移除成功" : "添加成功";
            return null;
        });
        r.put("order/getProjectAmount", q -> {
            Member m = q.member();
            Project p = st.project(q.l("projectId", 0));
            if (p == null || p.memberId != m.id) {
                throw new Fail(404, "项目不存在");
            }
            return State.money(projectAmount(p.id));
        });
        r.put("order/billDetail", q -> {
            Member m = q.member();
            Bill b = ownBill(m, q.l("billId", 0));
            return o("bill", b, "order", orderView(st.order(b.orderId)));
        });
        r.put("order/updateBillStatus", q -> {
            Member m = q.member();
            Bill b = ownBill(m, q.l("billId", 0));
            if (b.status != 0) {
                throw new Fail(400, "该账单已确认");
            }
            b.status = q.i("status", 1);
            st.addAlert(m.id, 1, "对账完成", b.name + "已确认", "oms_order_bill", b.id);
            q.message = "对账完成";
            return null;
        });
        r.put("member/Comment/add", q -> {
            Member m = q.member();
            long itemId = q.l("orderItemId", 0);
            OrderItem item = null;
            Order order = null;
            for (Order o : where(st.orders, o -> o.memberId == m.id)) {
                for (OrderItem i : o.items) {
                    if (i.id == itemId) {
                        item = i;
                        order = o;
                    }
                }
            }
            if (item == null) {
                throw new Fail(404, "订单商品不存在");
            }
            if (order.status != 3) {
                throw new Fail(400, "订单完成后才能评价");
            }
            if (item.commentStatus != 0) {
                throw new Fail(400, "该商品已评价");
            }
            int star = q.i("star", 0);
            if (star < 1 || star > 5) {
                throw new Fail(400, "请选择评分");
            }
            Comment c = new Comment();
            c.id = st.id();
            c.memberId = m.id;
            c.productId = item.productId;
            c.orderItemId = item.id;
            c.star = star;
            c.memberNickName = m.nickname;
            c.memberIcon = m.icon;
            c.content = q.s("content");
            c.pics = q.s("pics");
            c.productAttribute = q.has("productAttribute") ? q.s("productAttribute") : item.productAttrStr;
            c.createTime = State.now();
            st.comments.add(0, c);
            item.commentStatus = 1;
            q.message = "评价成功";
            return null;
        });

        // statistics
        r.put("sso/getOrderStatic", q -> {
            Member m = q.member();
            List<JsonObject> rows = statRows(m, q);
            BigDecimal amount = BigDecimal.ZERO;
            List<Long> orderIds = new ArrayList<>();
            for (JsonObject row : rows) {
                amount = amount.add(row.get("realAmount").getAsBigDecimal());
                if (!orderIds.contains(row.get("orderId").getAsLong())) {
                    orderIds.add(row.get("orderId").getAsLong());
                }
            }
            return o("startTime", q.s("startTime"), "endTime", q.s("endTime"), "orderCount", orderIds.size(), "amount", amount,
                    "orderList", rows);
        });
        r.put("sso/getOrderProdcutList", q -> statRows(q.member(), q));
        r.put("sso/getOrderMoneyStatic", q -> {
            Member m = q.member();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            Date end = q.has("endTime") ? day.parse(q.s("endTime")) : c.getTime();
            c.setTime(end);
            c.add(Calendar.DAY_OF_MONTH, -6);
            Date start = q.has("startTime") ? day.parse(q.s("startTime")) : c.getTime();
            if (start.after(end)) {
                throw new Fail(400, "开始时间不能晚于结束时间");
            }
            List<JsonObject> out = new ArrayList<>();
            c.setTime(start);
            for (int n = 0; !c.getTime().after(end) && n < 366; n++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                String d = day.format(c.getTime());
                BigDecimal sum = BigDecimal.ZERO;
                for (Order o : st.orders) {
                    if (o.memberId == m.id && o.status <= 3 && date(o.createTime).equals(d)) {
                        sum = sum.add(o.totalAmount);
                    }
                }
                out.add(o("time", d, "money", State.money(sum)));
            }
            return out;
        });
        r.put("order/getSailStatic", q -> {
            Member m = q.member();
            int status = q.i("status", 3);
            List<Order> list = where(st.orders, o -> o.memberId == m.id && o.status == status
                    && inDays(o.createTime, q.s("startDate"), q.s("endDate")));
            BigDecimal amount = BigDecimal.ZERO;
            for (Order o : list) {
                amount = amount.add(o.totalAmount);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : slice(list, q, 10)) {
                rows.add(orderView(o));
            }
            return o("bill", o("orderAmount", State.money(amount), "orderCount", list.size()), "orderList", rows);
        });

        // projects
        r.put("project/getProjectList", q -> {
            Member m = q.member();
            return page(where(st.projects, p -> p.memberId == m.id), q, 10, p -> projectView((Project) p));
        });
        r.put("project/getProjectCategoryList", q -> o("list", st.seed.get("projectCategories")));
        r.put("project/create", q -> {
            Member m = q.member();
            Project p = new Project();
            p.id = st.id();
            p.memberId = m.id;
            p.createTime = State.now();
            fillProject(q, m, p);
            st.projects.add(0, p);
            q.message = "创建成功";
            return null;
        });
        r.put("project/update", q -> {
            Member m = q.member();
            Project p = st.project(q.l("id", 0));
            if (p == null || p.memberId != m.id) {
                throw new Fail(404, "项目不存在");
            }
            fillProject(q, m, p);
            q.message = "修改成功";
            return null;
        });
        r.put("project/delete", q -> {
            Member m = q.member();
            Project p = st.project(q.l("id", 0));
            if (p == null || p.memberId != m.id) {
                throw new Fail(404, "项目不存在");
            }
            st.projects.remove(p);
            for (Order o : st.orders) {
                if (o.projectId == p.id) {
                    o.projectId = 0;
                }
            }
            q.message = "删除成功";
            return null;
        });

        // quotes
        r.put("Xunjia/create", q -> {
            Member m = q.member();
            State.Xunjia x = new State.Xunjia();
            x.id = st.id();
            x.memberId = m.id;
            x.productCategoryId = q.l("productCategoryId", 0);
            x.productCategoryName = q.has("productCategoryName") ? q.s("productCategoryName") : st.categoryName(x.productCategoryId);
            x.productName = q.need("productName", "产品名称");
            x.projectInfo = q.s("projectInfo");
            x.projectAddress = q.s("projectAddress");
            x.startDate = q.need("startDate", "开始时间");
            x.endDate = q.need("endDate", "结束时间");
            if (date(x.endDate).compareTo(date(x.startDate)) < 0) {
                throw new Fail(400, "结束时间不能早于开始时间");
            }
            x.needAmount = q.need("needAmount", "需求数量");
            x.note = q.s("note");
            x.projectLinkman = q.s("projectLinkman");
            x.mobile = q.s("mobile");
            x.createTime = State.now();
            st.xunjias.add(0, x);
            st.answerQuote(x);
            q.message = "发布成功";
            return null;
        });
        r.put("Xunjia/list", q -> {
            Member m = q.member();
            return page(where(st.xunjias, x -> x.memberId == m.id), q, 10, x -> xunjiaView((State.Xunjia) x));
        });
        r.put("Xunjia/{id}", q -> {
            Member m = q.member();
            for (State.Xunjia x : st.xunjias) {
                if (x.id == Long.parseLong(q.pathId) && x.memberId == m.id) {
                    return xunjiaView(x);
                }
            }
            throw new Fail(404, "询价单不存在");
        });
        r.put("xunjiaRelation/list", q -> {
            Member m = q.member();
            long source = q.l("sourceId", 0);
            int status = q.i("status", -1);
            List<JsonObject> out = new ArrayList<>();
            for (State.Relation rel : st.relations) {
                State.Xunjia x = xunjia(rel.sourceId);
                if (rel.sourceId == source && x != null && x.memberId == m.id && (status <= 0 || rel.status == status)) {
                    out.add(tree(rel));
                }
            }
            return out;
        });

        // alerts
        r.put("alert/getAlertList", q -> {
            Member m = q.member();
            List<Alert> sys = where(st.alerts, a -> a.memberId == m.id && a.type == 0);
            List<Alert> ord = where(st.alerts, a -> a.memberId == m.id && a.type == 1);
            int sysUnread = where(sys, a -> a.isRead == 0).size(), ordUnread = where(ord, a -> a.isRead == 0).size();
            return o("sysAlertUnReadCount", sysUnread, "orderAlertUnReadCount", ordUnread, "unReadCount", sysUnread + ordUnread,
                    "sysAlertList", sys.subList(0, Math.min(1, sys.size())), "orderAlertList", ord.subList(0, Math.min(1, ord.size())));
        });
        r.put("alert/getList", q -> {
            Member m = q.member();
            int type = q.i("type", 0);
            return page(where(st.alerts, a -> a.memberId == m.id && a.type == type), q, 20, a -> a);
        });
        r.put("alert/getAlertInfo", q -> {
            Member m = q.member();
            for (Alert a : st.alerts) {
                if (a.id == q.l("id", 0) && a.memberId == m.id) {
                    a.isRead = 1;
                    return a;
                }
            }
            throw new Fail(404, "消息不存在");
        });
        r.put("alert/removeAll", q -> {
            Member m = q.member();
            int type = q.i("type", 0);
            for (Alert a : st.alerts) {
                if (a.memberId == m.id && a.type == type) {
                    a.isRead = 1;
                }
            }
            q.message = "已全部标为已读";
            return null;
        });
    }

    static List<JsonElement> listOf(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    static JsonArray ads(int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("advertises")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                out.add(e);
            }
        }
        return out;
    }

    /** orderType: 0 comprehensive, 1 or 2 sales, 3 price up, 4 price down. */
    static void sortProducts(List<Product> list, int orderType) {
        if (orderType == 1 || orderType == 2) {
            list.sort(Comparator.comparingInt((Product p) -> -p.sale));
        } else if (orderType == 3) {
            list.sort(Comparator.comparing((Product p) -> p.price));
        } else if (orderType == 4) {
            list.sort(Comparator.comparing((Product p) -> p.price).reversed());
        } else {
            list.sort(Comparator.comparingInt((Product p) -> -p.recommandStatus).thenComparingLong(p -> p.id));
        }
    }

    static CartItem ownCartItem(Member m, long id) {
        for (CartItem c : st.cart) {
            if (c.id == id && c.memberId == m.id) {
                return c;
            }
        }
        throw new Fail(404, "购物车商品不存在");
    }

    static List<CartItem> cartItems(Member m, List<Long> ids) {
        if (ids.isEmpty()) {
            throw new Fail(400, "请选择要结算的商品");
        }
        List<CartItem> out = new ArrayList<>();
        for (Long id : ids) {
            CartItem c = ownCartItem(m, id);
            if (!out.contains(c)) {
                out.add(c);
            }
        }
        return out;
    }

    static List<Order> ordersOf(Member m, List<Long> ids) {
        if (ids.isEmpty()) {
            throw new Fail(400, "请选择订单");
        }
        List<Order> out = new ArrayList<>();
        for (Long id : ids) {
            Order o = ownOrder(m, id);
            if (!out.contains(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static Bill ownBill(Member m, long id) {
        for (Bill b : st.bills) {
            if (b.id == id && b.memberId == m.id) {
                return b;
            }
        }
        throw new Fail(404, "账单不存在");
    }

    static State.Xunjia xunjia(long id) {
        for (State.Xunjia x : st.xunjias) {
            if (x.id == id) {
                return x;
            }
        }
        return null;
    }

    static JsonObject xunjiaView(State.Xunjia x) {
        JsonObject j = tree(x);
        j.addProperty("offerCount", where(st.relations, r -> r.sourceId == x.id && r.status == 1).size());
        return j;
    }

    static void fillAddress(Req q, Address a) {
        a.name = q.need("name", "收货人");
        a.phoneNumber = phone(q, "phoneNumber");
        a.postCode = q.s("postCode");
        a.province = q.s("province");
        a.city = q.s("city");
        a.region = q.s("region");
        a.detailAddress = q.need("detailAddress", "详细地址");
        a.lat = q.s("lat");
        a.lng = q.s("lng");
        a.defaultStatus = q.i("defaultStatus", 0);
        if (a.defaultStatus == 1) {
            for (Address other : st.addresses) {
                if (other.memberId == a.memberId && other != a) {
                    other.defaultStatus = 0;
                }
            }
        }
    }

    static void fillProject(Req q, Member m, Project p) {
        p.name = q.need("name", "项目名称");
        p.startTime = q.s("startTime");
        p.categoryId = q.l("categoryId", 0);
        p.company = q.s("company");
        p.city = q.has("city") ? q.s("city") : p.city;
        p.defaultStatus = q.i("defaultStatus", p.defaultStatus);
        p.addressId = q.l("addressId", 0);
        if (p.addressId != 0) {
            ownAddress(m, p.addressId);
        }
    }

    static void fillSupplier(Req q, Supplier s) {
        s.mobile = phone(q, "mobile");
        if (!st.useCode(s.mobile, q.s("authCode"))) {
            throw new Fail(400, "验证码错误或已过期");
        }
        s.categoryId = q.l("categoryId", 0);
        s.company = q.need("company", "供应商名称");
        s.nickname = q.s("nickname");
        s.name = q.need("name", "联系人");
        s.address = q.s("address");
        s.companyAddress = q.has("companyAddress") ? q.s("companyAddress") : s.address;
        s.emall = q.s("emall");
        s.business = q.s("business");
        s.businessLicenseUrl = q.need("businessLicenseUrl", "营业执照");
        s.otherImages = q.s("otherImages");
        s.lat = q.s("lat");
        s.lng = q.s("lng");
        s.logo = s.logo == null ? s.businessLicenseUrl : s.logo;
        s.status = 0;
        s.createTime = State.now();
    }
}
