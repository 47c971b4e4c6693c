/*
 * Backend stand-in: the goods endpoints (categories, search words, store and platform goods
 * lists with filters, sorting and paging, scan search, goods detail with price, standards, stock by
 * district, share images, the CPS goods list and detail), under the prefixes that UrlConfig gives the
 * "local" environment: /search/ (SEARCH_BASE_URL), /servicedomain/ (SERVICE_DOMAIN), /posdomain/
 * (POS_DOMAIN), /mst/ (BASE_URL), /dh/ (DH_BASE_URL), /share/ (SHARE_BASE_URL) and /shareimg/
 * (SHARE_IMG_DOMAIN).
 *
 * Everything is computed from store.data("goods"), seeded from stubs/backend/data/goods.json:
 * "categories" (three levels; a third level's configValue names the label codes its goods carry),
 * "banners" by first-level category name, "hotWords" and "defaultWord", "labels" (filter groups of
 * attribute codes), "quickLabels" (the label codes of the quick filter row, in its order), "clusters"
 * (the standards of a goods cluster: color and version names) and "goods". A goods has its code,
 * name, supplier, brand, category, labels (attribute codes), prices, sales and praise, images, video,
 * standards (cluster, color, version), params, detail html, after-sale text, "stock" by district code
 * (else by city code), "stores" (store code to the store's own stock), "barcodes", "cps" (when it is
 * sold through the e-buy promotion), sun packages and kit members.
 *
 * The cart is CartHandler's (addCart.tk and getCartGoodsCount.tk under /cart/); the count that
 * the goods pages ask under /posdomain/ is handed to it. cartGoods gives a goods of this catalog in the
 * shape of the cart's own catalog, so that the cart can hold the goods that the detail adds.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class GoodsHandler implements Handler {
    static final String PART = "goods";
    private static final String OK = "000000";
    private static final int PAGE_SIZE = 10;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        // 分类与搜索词
        routes.add("/search/srcsf/b2c/category/getCategoryList.tk", r -> ok(data().getAsJsonArray("categories")));
        routes.add("/search/srcsf/b2c/category/getCategoryBanner.tk", this::categoryBanner);
        routes.add("/search/srcsf/b2c/search/getHotWords.tk", this::hotWords);
        routes.add("/search/srcsf/b2c/search/getAssociateWords.tk", this::associateWords);
        routes.add("/search/srcsf/b2c/search/superGuide/searchGoods.tk", this::superGuideSearch);
        // 门店商品（库存商品）
        routes.add("/servicedomain/srcsf/b2c/search/stock/v2/getStockGoodsList.tk", r -> stockGoods(r, "word"));
        routes.add("/servicedomain/srcsf/b2c/search/stock/getStockGoodsListByCategory.tk", r -> stockGoods(r, "category"));
        routes.add("/servicedomain/srcsf/b2c/search/stock/getStockGoodsListByScanCode.tk", r -> stockGoods(r, "scan"));
        // 平台商品
        routes.add("/search/srcsf/b2c/search/getB2bGoodsListByKeyWord.tk", r -> platformGoods(r, "word"));
        routes.add("/search/srcsf/b2c/search/getB2bGoodsListByScanCode.tk", r -> platformGoods(r, "scan"));
        routes.add("/search/srcsf/b2c/search/getB2bGoodsListByCategory.tk", r -> platformGoods(r, "category"));
        routes.add("/servicedomain/pos/b2b/label/getQuickSearchLabelList.tk", this::quickLabels);
        routes.add("/servicedomain/srcsf/pos/b2b/label/getLabelList.tk", this::labelList);
        routes.add("/search/srcsf/b2c/search/cps/v3/getCpsGoodsList.tk", this::cpsGoods);
        // 价格
        routes.add("/posdomain/pos-dh/floorPrice/getFloorPriceInfo.tk", this::floorPrice);
        routes.add("/mst/pos-dh/cps4Page/getCps4PagePriceInfo.tk", this::cpsPrice);
        // 购物车数量：交给购物车的同名接口
        routes.add("/posdomain/pos-cart/cloudCartOne/getCartGoodsCount.tk",
                r -> routes.find("/cart/pos-cart/cloudCartOne/getCartGoodsCount.tk").handle(r));
        // 商品详情
        routes.add("/posdomain/pos-dh/spot4Page/getSpot4PageBasicInfo.tk", this::spotBasic);
        routes.add("/posdomain/pos-dh/spot4Page/getSpot4PageDetailInfo.tk", this::detailInfo);
        routes.add("/dh/pos-dh/plat4Page/getPlat4PageBasicInfo.tk", this::platBasic);
        routes.add("/dh/pos-dh/plat4Page/getPlat4PageDetailInfo.tk", this::detailInfo);
        // 详情给出的商品视频地址：一小段内容
        routes.add("/video/", r -> Reply.bytes(r.path().getBytes(StandardCharsets.UTF_8), "video/mp4"));
        routes.add("/posdomain/pos-dh/plat4Page/getLogistics.tk", this::logistics);
        routes.add("/mst/pos-dh/spot4Page/checkInventory.tk", r -> checkInventory(r, true));
        routes.add("/mst/pos-dh/plat4Page/checkInventory.tk", r -> checkInventory(r, false));
        routes.add("/mst/pos-dh/course4Page/learningApply.tk", this::learningApply);
        routes.add("/dh/pds/", this::pdsDetail);
        // 分享
        routes.add("/shareimg/shareImgs/posShareCmmdty.do", this::shareImage);
        // 分享图与小程序码：HostHandler 的单色占位图
        routes.add("/shareimg/shareImgs/picture/", r -> HostHandler.placeholder(r.path()));
        routes.add("/share/shareImgs/picture/", r -> HostHandler.placeholder(r.path()));
        routes.add("/share/shareImgs/getwxacode.do", this::wxaCode);
        routes.add("/share/share/getUnionUrl.tk", this::unionUrl);
        routes.add("/mst/pos-dh/sharedPage/getYGQrCodeInfo.tk", this::ygQrCode);
    }

    // ---- data ----------------------------------------------------------------------------------

    private JsonObject data() {
        return store.data(PART);
    }

    private List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String code) {
        return find(store, code);
    }

    /** The goods of a code; a scanned code may also be a barcode or the code without its leading zeros. */
    static JsonObject find(Store store, String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        for (JsonElement g : store.data(PART).getAsJsonArray("goods")) {
            if (codeMatches(g.getAsJsonObject(), code.trim())) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean codeMatches(JsonObject g, String code) {
        String goodsCode = str(g, "goodsCode");
        if (goodsCode.equals(code) || stripZeros(goodsCode).equals(stripZeros(code))) {
            return true;
        }
        for (JsonElement barcode : g.getAsJsonArray("barcodes")) {
            if (barcode.getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static String stripZeros(String code) {
        int i = 0;
        while (i < code.length() - 1 && code.charAt(i) == '0') {
            i++;
        }
        return code.substring(i);
    }

    /** Every word of the keyword is found in the goods' name, brand, code or label names. */
    private boolean wordMatches(JsonObject g, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        StringBuilder text = new StringBuilder(str(g, "goodsName")).append(' ').append(str(g, "brandName"))
                .append(' ').append(str(g, "goodsCode"));
        for (String code : labelCodes(g)) {
            text.append(' ').append(attrName(code));
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static Set<String> labelCodes(JsonObject g) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement e : g.getAsJsonArray("labels")) {
            codes.add(e.getAsString());
        }
        return codes;
    }

    private JsonObject label(String labelCode) {
        for (JsonElement e : data().getAsJsonArray("labels")) {
            if (str(e.getAsJsonObject(), "labelCode").equals(labelCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The label group an attribute code belongs to, or null. */
    private String labelOf(String attrCode) {
        for (JsonElement e : data().getAsJsonArray("labels")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("attrList")) {
                if (str(a.getAsJsonObject(), "labelAttrCode").equals(attrCode)) {
                    return str(e.getAsJsonObject(), "labelCode");
                }
            }
        }
        return null;
    }

    private String attrName(String attrCode) {
        for (JsonElement e : data().getAsJsonArray("labels")) {
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("attrList")) {
                if (str(a.getAsJsonObject(), "labelAttrCode").equals(attrCode)) {
                    return str(a.getAsJsonObject(), "labelAttrName");
                }
            }
        }
        return "";
    }

    private static List<String> split(String list) {
        List<String> codes = new ArrayList<>();
        if (list != null) {
            for (String code : list.split(",")) {
                if (!code.trim().isEmpty()) {
                    codes.add(code.trim());
                }
            }
        }
        return codes;
    }

    /** Selected attribute codes: within one label group any may match, every group must match. */
    private boolean labelsMatch(JsonObject g, List<String> selected) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String code : selected) {
            String group = labelOf(code);
            groups.computeIfAbsent(group == null ? code : group, k -> new ArrayList<>()).add(code);
        }
        Set<String> own = labelCodes(g);
        for (List<String> group : groups.values()) {
            boolean any = false;
            for (String code : group) {
                any |= own.contains(code);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Stock of the goods for a district (else its city); 0 when neither is listed. */
    private static int stockOf(JsonObject g, String districtCode, String cityCode) {
        JsonObject stock = g.getAsJsonObject("stock");
        if (districtCode != null && stock.has(districtCode)) {
            return stock.get(districtCode).getAsInt();
        }
        if (cityCode != null && stock.has(cityCode)) {
            return stock.get(cityCode).getAsInt();
        }
        if (districtCode != null && districtCode.length() > 3 && stock.has(districtCode.substring(0, 3))) {
            return stock.get(districtCode.substring(0, 3)).getAsInt();
        }
        return 0;
    }

    private static int storeStock(JsonObject g, String storeCode) {
        JsonObject stores = g.getAsJsonObject("stores");
        return storeCode != null && stores.has(storeCode) ? stores.get(storeCode).getAsInt() : -1;
    }

    private static double num(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int page(Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.param("pageNum", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int pageSize(Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.param("pageSize", String.valueOf(PAGE_SIZE))));
        } catch (NumberFormatException e) {
            return PAGE_SIZE;
        }
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- replies -------------------------------------------------------------------------------

    static Reply ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("msg", "成功");
        if (data != null) {
            reply.add("data", data);
        }
        return Reply.json(reply);
    }

    static Reply fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return Reply.json(reply);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** The goods video's address at this stand-in, as the study videos are given; "" when the goods has none. */
    private static String videoUrl(Request r, JsonObject g) {
        return str(g, "videoUrl").isEmpty() ? "" : base(r) + str(g, "videoUrl");
    }

    private static String base(Request r) {
        String host = r.header("Host");
        return "http://" + (host == null ? "127.0.0.1:18080" : host) + "/";
    }

    // ---- categories and words ------------------------------------------------------------------

    private Reply categoryBanner(Request r) {
        JsonObject banners = data().getAsJsonObject("banners");
        String name = r.param("categoryName", "");
        return ok(banners.has(name) ? banners.get(name) : new JsonArray());
    }

    private Reply hotWords(Request r) {
        JsonObject words = new JsonObject();
        words.add("hotWordList", data().getAsJsonArray("hotWords"));
        words.addProperty("defaultWord", str(data(), "defaultWord"));
        return ok(words);
    }

    /** Words that begin with or contain the typed text: hot words, brands, label names and goods names. */
    private Reply associateWords(Request r) {
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        Set<String> words = new LinkedHashSet<>();
        if (!keyword.isEmpty()) {
            List<String> candidates = new ArrayList<>();
            for (JsonElement e : data().getAsJsonArray("hotWords")) {
                candidates.add(e.getAsString());
            }
            for (JsonObject g : goods()) {
                candidates.add(str(g, "brandName"));
                for (String code : labelCodes(g)) {
                    candidates.add(attrName(code));
                }
                candidates.add(str(g, "goodsName"));
            }
            for (String word : candidates) {
                if (!word.isEmpty() && word.toLowerCase(Locale.ROOT).contains(keyword) && words.size() < 10) {
                    words.add(word);
                }
            }
        }
        return ok(strings(words));
    }

    /** Sends a search to the store's big screen (the "super guide"): kept as the store's last search. */
    private Reply superGuideSearch(Request r) {
        String keyword = r.param("keyword", "").trim();
        if (keyword.isEmpty()) {
            return fail("SG_001", "请输入搜索关键字");
        }
        if (r.param("storeCode", "").isEmpty()) {
            return fail("SG_002", "未绑定门店");
        }
        JsonObject last = data().has("superGuideSearches") ? data().getAsJsonObject("superGuideSearches") : new JsonObject();
        JsonObject search = new JsonObject();
        search.addProperty("keyword", keyword);
        search.addProperty("imeiId", r.param("imeiId", ""));
        search.addProperty("time", now());
        last.add(r.param("storeCode"), search);
        data().add("superGuideSearches", last);
        return ok(null);
    }

    // ---- goods lists -----------------------------------------------------------------------------

    /** Goods the request asks for: by words, scanned code, or category (its config value's labels, else its code). */
    private List<JsonObject> select(Request r, String by) {
        List<JsonObject> result = new ArrayList<>();
        if ("scan".equals(by)) {
            String code = r.param("scanCode", r.param("searchText", ""));
            for (JsonObject g : goods()) {
                if (!code.isEmpty() && codeMatches(g, code.trim())) {
                    result.add(g);
                }
            }
        } else if ("category".equals(by)) {
            List<String> config = split(r.param("configValue", ""));
            String categoryCode = r.param("categoryCode", "");
            for (JsonObject g : goods()) {
                boolean match = !config.isEmpty()
                        ? !java.util.Collections.disjoint(labelCodes(g), config)
                        : !categoryCode.isEmpty() && str(g, "category").startsWith(categoryCode);
                if (match) {
                    result.add(g);
                }
            }
        } else {
            String keyword = r.param("searchText", r.param("keyword", ""));
            for (JsonObject g : goods()) {
                if (wordMatches(g, keyword)) {
                    result.add(g);
                }
            }
        }
        return result;
    }

    private Reply stockGoods(Request r, String by) {
        String storeCode = r.param("storeCode", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : select(r, by)) {
            if (storeStock(g, storeCode) >= 0) {
                list.add(g);
            }
        }
        int page = page(r);
        int size = pageSize(r);
        JsonArray dataList = new JsonArray();
        for (JsonObject g : slice(list, page, size)) {
            int stock = storeStock(g, storeCode);
            JsonObject item = new JsonObject();
            item.addProperty("status", stock > 0 ? "1" : "0");
            item.addProperty("goodsCode", str(g, "goodsCode"));
            item.addProperty("goodsName", str(g, "goodsName"));
            item.addProperty("imageUrl", g.getAsJsonArray("images").get(0).getAsString());
            item.addProperty("merchantGoodsCode", str(g, "goodsCode"));
            item.addProperty("retailPrice", str(g, "retailPrice"));
            item.addProperty("retailPriceLowest", str(g, "retailPriceLowest"));
            item.addProperty("sellInventory", stock);
            item.addProperty("storeMgrPrice", str(g, "storeMgrPrice"));
            item.addProperty("funcKey", "B2c");
            item.addProperty("factoryFloorPrice", str(g, "factoryFloorPrice"));
            item.add("characteristicList", g.getAsJsonArray("characteristics"));
            dataList.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", list.size());
        result.addProperty("totalPageCount", (list.size() + size - 1) / size);
        result.add("dataList", dataList);
        return ok(result);
    }

    private Reply platformGoods(Request r, String by) {
        List<JsonObject> list = new ArrayList<>();
        List<String> selected = split(r.param("labelList", ""));
        double low = num(r.param("lowPrice", ""));
        String highText = r.param("highPrice", "");
        double high = highText.isEmpty() ? Double.MAX_VALUE : num(highText);
        if (high <= 0) {
            high = Double.MAX_VALUE;
        }
        for (JsonObject g : select(r, by)) {
            double price = num(str(g, "price"));
            if (labelsMatch(g, selected) && price >= low && price <= high) {
                list.add(g);
            }
        }
        sort(list, r.param("sort", "1"));
        String districtCode = r.param("districtCode", "");
        String cityCode = r.param("cityCode", "");
        int page = page(r);
        int size = pageSize(r);
        JsonArray products = new JsonArray();
        for (JsonObject g : slice(list, page, size)) {
            products.add(productItem(g, districtCode, cityCode));
        }
        JsonObject dataList = new JsonObject();
        dataList.add("productList", products);
        dataList.addProperty("reWritedWord", "");
        dataList.addProperty("correctedWord", "");
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", list.size());
        result.addProperty("totalPageCount", (list.size() + size - 1) / size);
        result.add("dataList", dataList);
        return ok(result);
    }

    /** 1 comprehensive (catalog order), 2 sales, 3 price rising, 4 price falling, 6 gross profit. */
    private static void sort(List<JsonObject> list, String sort) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> num(str(g, "price")));
        switch (sort) {
            case "2":
                list.sort(Comparator.comparingInt((JsonObject g) -> g.get("saleCount").getAsInt()).reversed());
                break;
            case "3":
                list.sort(byPrice);
                break;
            case "4":
                list.sort(byPrice.reversed());
                break;
            case "6":
                list.sort(Comparator.comparingDouble((JsonObject g) -> grossProfit(g)).reversed());
                break;
            default:
                break;
        }
    }

    private static double grossProfit(JsonObject g) {
        double retail = num(str(g, "retailPrice"));
        return retail <= 0 ? 0 : (retail - num(str(g, "price"))) * 100 / retail;
    }

    private JsonObject productItem(JsonObject g, String districtCode, String cityCode) {
        int stock = stockOf(g, districtCode, cityCode);
        JsonObject item = new JsonObject();
        item.addProperty("partNumber", str(g, "goodsCode"));
        item.addProperty("cmmdtyName", str(g, "goodsName"));
        item.addProperty("cmmdtyType", "1");
        item.addProperty("supplierCode", str(g, "supplierCode"));
        item.addProperty("supplierName", str(g, "supplierName"));
        item.addProperty("brandCode", str(g, "brandCode"));
        item.addProperty("brandName", str(g, "brandName"));
        item.addProperty("price", str(g, "price"));
        item.addProperty("retailPrice", str(g, "retailPrice"));
        item.addProperty("retailPriceLowest", str(g, "retailPriceLowest"));
        item.addProperty("storeMgrPrice", str(g, "storeMgrPrice"));
        item.addProperty("grossProfit", String.format(Locale.ROOT, "%.1f%%", grossProfit(g)));
        item.addProperty("stockStatus", stock > 0 ? "00" : "01");
        item.addProperty("stockStatusMsg", stock > 0 ? "有货" : "无货");
        // 预计送达时间（毫秒，列表格式化为“MM月dd日”）：有货两天后送达
        item.addProperty("shippingTime", stock > 0 ? String.valueOf(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L) : "");
        item.addProperty("showFreight", "0");
        item.addProperty("realFreight", "0");
        item.addProperty("prototypeFlag", "0");
        item.addProperty("saleCount", String.valueOf(g.get("saleCount").getAsInt()));
        item.addProperty("praiseCount", String.valueOf(g.get("praiseCount").getAsInt()));
        item.addProperty("praiseRate", str(g, "praiseRate"));
        item.addProperty("combinationFlag", str(g, "combinationFlag"));
        item.addProperty("onlineSaleFlag", labelCodes(g).contains("A_SELF") ? "0" : "1");
        item.addProperty("cyFlag", "0");
        item.add("characteristicList", g.getAsJsonArray("characteristics"));
        item.add("imageUrlList", g.getAsJsonArray("images"));
        JsonObject tagList = new JsonObject();
        JsonArray textTags = new JsonArray();
        for (JsonElement tag : g.getAsJsonArray("tags")) {
            textTags.add(tag.deepCopy());
        }
        tagList.add("textTags", textTags);
        tagList.add("explosiveTags", new JsonArray());
        item.add("tagList", tagList);
        return item;
    }

    /** The labels with only the attributes that some of the goods carry; labels left empty are dropped. */
    private JsonArray labelsFor(List<JsonObject> list, List<String> labelCodes, boolean multiAsInt) {
        Set<String> present = new LinkedHashSet<>();
        for (JsonObject g : list) {
            present.addAll(labelCodes(g));
        }
        JsonArray result = new JsonArray();
        for (String labelCode : labelCodes) {
            JsonObject label = label(labelCode);
            if (label == null) {
                continue;
            }
            JsonArray attrs = new JsonArray();
            for (JsonElement a : label.getAsJsonArray("attrList")) {
                if (present.contains(str(a.getAsJsonObject(), "labelAttrCode"))) {
                    attrs.add(a.deepCopy());
                }
            }
            if (attrs.size() == 0) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("labelCode", labelCode);
            out.addProperty("labelName", str(label, "labelName"));
            if (multiAsInt) {
                out.addProperty("type", 1);
                out.addProperty("isMultiSel", "1".equals(str(label, "isMultiSel")) ? 1 : 0);
            } else {
                out.addProperty("isMultiSel", str(label, "isMultiSel"));
            }
            out.add("attrList", attrs);
            result.add(out);
        }
        return result;
    }

    private List<JsonObject> selectForLabels(Request r) {
        if (!r.param("configValue", "").isEmpty()) {
            return select(r, "category");
        }
        // 扫码搜索的词是条形码或编码
        List<JsonObject> list = select(r, "word");
        return list.isEmpty() ? select(r, "scan") : list;
    }

    /**
     * The quick filter row: self-operated and promotion first (the row reads them by position, so
     * they come whole), then brand and a property when the goods have them.
     */
    private Reply quickLabels(Request r) {
        List<JsonObject> list = selectForLabels(r);
        if (list.isEmpty()) {
            return ok(new JsonArray());
        }
        List<String> codes = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("quickLabels")) {
            codes.add(e.getAsString());
        }
        JsonArray all = labelsFor(goods(), codes.subList(0, 2), true);
        for (JsonElement e : labelsFor(list, codes.subList(2, codes.size()), true)) {
            all.add(e);
        }
        return ok(all);
    }

    private Reply labelList(Request r) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("labels")) {
            codes.add(str(e.getAsJsonObject(), "labelCode"));
        }
        return ok(labelsFor(selectForLabels(r), codes, false));
    }

    /** E-buy promotion goods: sort 0 default, 8 sales, 9 price rising, 10 price falling; condition = brand names. */
    private Reply cpsGoods(Request r) {
        String keyword = r.param("searchText", "");
        List<String> condition = split(r.param("condition", ""));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods()) {
            if (g.has("cps") && !g.get("cps").isJsonNull() && (keyword.isEmpty() || wordMatches(g, keyword))
                    && (condition.isEmpty() || condition.contains(str(g, "brandName")))) {
                list.add(g);
            }
        }
        switch (r.param("sortType", "0")) {
            case "8":
                sort(list, "2");
                break;
            case "9":
                sort(list, "3");
                break;
            case "10":
                sort(list, "4");
                break;
            default:
                break;
        }
        int page = page(r);
        int size = pageSize(r);
        JsonArray goodsArray = new JsonArray();
        Set<String> brands = new LinkedHashSet<>();
        for (JsonObject g : list) {
            brands.add(str(g, "brandName"));
        }
        for (JsonObject g : slice(list, page, size)) {
            JsonObject cps = g.getAsJsonObject("cps");
            JsonObject item = new JsonObject();
            item.addProperty("goodsCode", str(g, "goodsCode"));
            item.addProperty("goodsName", str(g, "goodsName"));
            item.addProperty("goodsType", str(cps, "goodsType"));
            item.addProperty("supplierCode", str(g, "supplierCode"));
            item.addProperty("imageUrl", g.getAsJsonArray("images").get(0).getAsString());
            item.addProperty("price", str(g, "price"));
            item.addProperty("pgPrice", str(cps, "pgPrice"));
            item.addProperty("commission", str(cps, "commission"));
            item.addProperty("rebate", str(cps, "rebate"));
            item.addProperty("totalProfit", str(cps, "commission"));
            item.addProperty("praiseCount", String.valueOf(g.get("praiseCount").getAsInt()));
            item.addProperty("praiseRate", str(g, "praiseRate"));
            item.addProperty("realTotalCount", String.valueOf(list.size()));
            item.add("characteristicList", g.getAsJsonArray("characteristics"));
            JsonArray tags = new JsonArray();
            for (JsonElement tag : g.getAsJsonArray("tags")) {
                JsonObject t = new JsonObject();
                t.addProperty("tagContent", str(tag.getAsJsonObject(), "tagContent"));
                tags.add(t);
            }
            item.add("tagList", tags);
            goodsArray.add(item);
        }
        JsonObject brandFilter = new JsonObject();
        brandFilter.addProperty("fieldName", "brand_Name_FacetAll");
        brandFilter.addProperty("fieldNameDesc", "品牌");
        brandFilter.addProperty("isMultiSel", true);
        JsonArray values = new JsonArray();
        int index = 0;
        for (String brand : brands) {
            JsonObject v = new JsonObject();
            v.addProperty("value", brand);
            v.addProperty("valueDesc", brand);
            v.addProperty("descIndex", String.valueOf(index++));
            values.add(v);
        }
        brandFilter.add("values", values);
        JsonArray filter = new JsonArray();
        filter.add(brandFilter);
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", list.size());
        result.addProperty("totalPageCount", (list.size() + size - 1) / size);
        result.addProperty("resultType", list.isEmpty() ? "0" : "1");
        result.addProperty("rewriteWord", "");
        result.addProperty("correctionWord", "");
        result.addProperty("cpsRebateAuthority", "1");
        result.add("filter", filter);
        result.add("goods", goodsArray);
        return ok(result);
    }

    // ---- prices ----------------------------------------------------------------------------------

    private Reply floorPrice(Request r) {
        JsonObject g = find(r.param("goodsCode", ""));
        if (g == null) {
            return fail("FP_001", "商品不存在");
        }
        JsonObject price = new JsonObject();
        price.addProperty("leftAmount", "5000.00");
        price.addProperty("limitPrice", str(g, "limitPrice"));
        price.addProperty("empPrice", str(g, "storeMgrPrice"));
        price.addProperty("commisionFlag", g.has("cps") && !g.get("cps").isJsonNull() ? "1" : "0");
        price.addProperty("factoryFloorPrice", str(g, "factoryFloorPrice"));
        price.addProperty("priceLimitInstruction", "销售价不得低于限价 " + str(g, "limitPrice") + " 元");
        price.addProperty("ygPrice", str(g, "price"));
        price.addProperty("commisionRuleInfo", "按实际成交价的 3% 计算佣金");
        price.addProperty("costFlag", "1");
        price.addProperty("costPrice", str(g, "factoryFloorPrice"));
        price.addProperty("ygPriceFlag", "1");
        price.addProperty("blueAExplainUrl", "");
        return ok(price);
    }

    private Reply cpsPrice(Request r) {
        JsonObject g = find(r.param("cmmdtyCode", ""));
        if (g == null || !g.has("cps") || g.get("cps").isJsonNull()) {
            return fail("CPS_001", "该商品暂不支持推广");
        }
        JsonObject cps = g.getAsJsonObject("cps");
        JsonObject price = new JsonObject();
        price.addProperty("price", str(g, "price"));
        price.addProperty("cpsRebateFlag", "1");
        price.addProperty("cpsAmt", str(cps, "commission"));
        price.addProperty("cpsRebate", str(cps, "rebate"));
        price.addProperty("stimatedEarnings", str(cps, "commission"));
        price.addProperty("failCode", "");
        price.addProperty("failMsg", "");
        price.add("textTagList", tagVos(g.getAsJsonArray("tags")));
        return ok(price);
    }

    // ---- cart --------------------------------------------------------------------------------------

    /**
     * A goods of this catalog in the shape of the cart's catalog (store.data("cart") "goods"):
     * platform price and limits, and as inventory the most it has in stock anywhere; null when there is
     * no such goods.
     */
    static JsonObject cartGoods(Store store, String goodsCode) {
        JsonObject g = find(store, goodsCode);
        if (g == null) {
            return null;
        }
        int inventory = 0;
        for (Map.Entry<String, JsonElement> stock : g.getAsJsonObject("stock").entrySet()) {
            inventory = Math.max(inventory, stock.getValue().getAsInt());
        }
        JsonObject cps = g.has("cps") && !g.get("cps").isJsonNull() ? g.getAsJsonObject("cps") : new JsonObject();
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsCode", str(g, "goodsCode"));
        goods.addProperty("goodsName", str(g, "goodsName"));
        goods.addProperty("goodsImgUrl", g.getAsJsonArray("images").get(0).getAsString());
        goods.addProperty("price", str(g, "price"));
        goods.addProperty("empPrice", str(g, "limitPrice"));
        goods.addProperty("storeMgrPrice", str(g, "storeMgrPrice"));
        goods.addProperty("factoryFloorPrice", str(g, "factoryFloorPrice"));
        goods.addProperty("fxPrice", str(g, "limitPrice"));
        goods.addProperty("ygPrice", cps.has("pgPrice") ? str(cps, "pgPrice") : str(g, "price"));
        goods.addProperty("inventory", inventory);
        goods.addProperty("goodsType", "1");
        goods.addProperty("distributorCode", str(g, "supplierCode"));
        goods.addProperty("distributorName", str(g, "supplierName"));
        goods.addProperty("delivery", "1");
        goods.addProperty("install", "1");
        return goods;
    }

    // ---- detail --------------------------------------------------------------------------------------

    private JsonArray tagVos(JsonArray tags) {
        JsonArray list = new JsonArray();
        int sort = 1;
        for (JsonElement e : tags) {
            JsonObject tag = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("tagCode", str(tag, "tagCode"));
            vo.addProperty("tagContent", str(tag, "tagContent"));
            vo.addProperty("tagType", str(tag, "tagType"));
            vo.addProperty("displaySort", String.valueOf(sort++));
            vo.addProperty("displayStyle", "1");
            vo.addProperty("tagDescribe", str(tag, "tagContent"));
            vo.addProperty("startTime", "");
            vo.addProperty("endTime", "");
            list.add(vo);
        }
        return list;
    }

    private JsonObject tagInfo(JsonObject g) {
        JsonObject info = new JsonObject();
        info.add("textTagList", tagVos(g.getAsJsonArray("tags")));
        info.add("activityTagList", new JsonArray());
        info.add("explosiveTagList", new JsonArray());
        info.add("sellPointList", new JsonArray());
        JsonArray service = new JsonArray();
        service.add("正品保障");
        service.add("全国联保");
        info.add("serviceTagList", service);
        return info;
    }

    /** The standards of the goods' cluster: names, values and every member's code and values. */
    private JsonObject clusterInfo(JsonObject g, boolean lsy) {
        JsonObject info = new JsonObject();
        String cluster = str(g, "cluster");
        JsonObject def = cluster.isEmpty() ? null : data().getAsJsonObject("clusters").getAsJsonObject(cluster);
        Set<String> colors = new LinkedHashSet<>();
        Set<String> versions = new LinkedHashSet<>();
        JsonArray items = new JsonArray();
        List<JsonObject> members = new ArrayList<>();
        if (def != null) {
            for (JsonObject other : goods()) {
                if (cluster.equals(str(other, "cluster"))) {
                    members.add(other);
                }
            }
        }
        for (JsonObject m : members) {
            colors.add(str(m, "color"));
            versions.add(str(m, "version"));
            JsonObject item = new JsonObject();
            item.addProperty("cmmdtyCode", str(m, "goodsCode"));
            item.addProperty(lsy ? "snCmmdtyName" : "cmmdtyName", str(m, "goodsName"));
            item.addProperty("colorName", str(m, "color"));
            item.addProperty("colorDispalyName", str(m, "color"));
            item.addProperty("versionName", str(m, "version"));
            item.addProperty("versionDisplayName", str(m, "version"));
            if (lsy) {
                item.addProperty("distributorCode", str(m, "supplierCode"));
                item.addProperty("channelCode", "");
                item.addProperty("imgUrl", m.getAsJsonArray("images").get(0).getAsString());
                item.addProperty("buyMinNum", "1");
            }
            items.add(item);
        }
        info.addProperty("colorName", def == null ? "" : str(def, "colorName"));
        info.addProperty("displayColorName", def == null ? "" : str(def, "colorName"));
        info.addProperty("versionName", def == null ? "" : str(def, "versionName"));
        info.addProperty("displayVersionName", def == null ? "" : str(def, "versionName"));
        info.add("colorInfo", strings(colors));
        info.add("versionInfo", strings(versions));
        info.add("clusterItemList", items);
        return info;
    }

    private JsonArray sunpackages(JsonObject g) {
        JsonArray list = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("sunpackages")) {
            JsonObject sp = e.getAsJsonObject().deepCopy();
            for (JsonElement item : sp.getAsJsonArray("spItemList")) {
                JsonObject o = item.getAsJsonObject();
                o.addProperty("bxPromotionFlag", "1");
                o.addProperty("bxCommisionFlag", "0");
                o.addProperty("bxCommisionPrice", "");
                o.addProperty("bxDisplayOrder", "1");
                o.addProperty("quantity", "1");
            }
            list.add(sp);
        }
        return list;
    }

    private static JsonArray visualParams(JsonObject g) {
        JsonArray list = new JsonArray();
        int i = 1;
        for (JsonElement e : g.getAsJsonArray("params")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject vp = new JsonObject();
            vp.addProperty("paramCode", "P" + i++);
            vp.addProperty("paramDesc", str(p, "paramDesc"));
            vp.addProperty("paramPicURL", "");
            JsonArray values = new JsonArray();
            JsonObject v = new JsonObject();
            v.addProperty("parameterVal", str(p, "paramValue"));
            v.addProperty("paramValPicURL", "");
            v.addProperty("paramValPicText", str(p, "paramValue"));
            v.addProperty("paramValPicLabel", "");
            values.add(v);
            vp.add("paramValList", values);
            list.add(vp);
        }
        return list;
    }

    /** Store goods (B2c) detail: the store's own price and stock. */
    private Reply spotBasic(Request r) {
        JsonObject g = find(r.param("goodsCode", ""));
        if (g == null) {
            return fail("DETAIL_001", "商品不存在");
        }
        int stock = storeStock(g, r.param("storeCode", ""));
        JsonObject d = new JsonObject();
        d.addProperty("goodsCode", str(g, "goodsCode"));
        d.addProperty("goodsName", str(g, "goodsName"));
        d.addProperty("cmmdtyType", "0");
        d.addProperty("snCmmdtyCode", str(g, "goodsCode"));
        d.addProperty("distributorCode", str(g, "supplierCode"));
        d.addProperty("soldStatus", stock > 0 ? "1" : "0");
        d.addProperty("saleStatus", stock < 0 ? "1" : "");
        d.addProperty("saleStatusMsg", stock < 0 ? "本店未上架该商品" : "");
        d.addProperty("sellingPrice", str(g, "retailPrice"));
        d.addProperty("inventoryAmount", String.valueOf(Math.max(stock, 0)));
        d.addProperty("mainPartVedioUrl", videoUrl(r, g));
        d.add("imageUrlList", g.getAsJsonArray("images"));
        d.add("propertyValues", g.getAsJsonArray("characteristics"));
        d.add("visualParamsList", visualParams(g));
        d.add("snCmmdtyParamList", g.getAsJsonArray("params"));
        d.add("tagInfoList", tagInfo(g));
        d.addProperty("sellingPoint", String.join("，", toList(g.getAsJsonArray("characteristics"))));
        d.addProperty("studyInfo", "");
        d.addProperty("studyState", str(g, "studyState"));
        d.addProperty("courseCode", "");
        d.addProperty("specParamsHtml", str(g, "specParamsHtml"));
        d.addProperty("spLearningUrl", "");
        d.add("sunpackageList", sunpackages(g));
        d.add("clusterInfo", clusterInfo(g, false));
        return ok(d);
    }

    private static List<String> toList(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** Platform goods (B2b) detail: the platform price and limits, and whether it can be sent to the store's district. */
    private Reply platBasic(Request r) {
        JsonObject g = find(r.param("snCmmdtyCode", ""));
        if (g == null) {
            return fail("DETAIL_001", "商品不存在");
        }
        int stock = stockOf(g, r.param("districtCode", ""), r.param("cityCode", ""));
        JsonObject d = new JsonObject();
        d.addProperty("snCmmdtyName", str(g, "goodsName"));
        d.addProperty("snCmmdtyCode", str(g, "goodsCode"));
        d.addProperty("mainPartVedioUrl", videoUrl(r, g));
        d.add("imageUrlList", g.getAsJsonArray("images"));
        d.addProperty("imageNum", String.valueOf(g.getAsJsonArray("images").size()));
        d.addProperty("distributorCode", str(g, "supplierCode"));
        d.addProperty("distributorName", str(g, "supplierName"));
        d.addProperty("supplierCode", str(g, "supplierCode"));
        d.addProperty("categoryCode", str(g, "category"));
        JsonObject price = new JsonObject();
        price.addProperty("sellingPrice", str(g, "price"));
        price.addProperty("guideLimitPrice", str(g, "limitPrice"));
        price.addProperty("storeLimitPrice", str(g, "storeMgrPrice"));
        if (labelCodes(g).contains("A_PROMO")) {
            JsonObject voucher = new JsonObject();
            voucher.addProperty("voucherLabel", "满 1000 减 100");
            voucher.addProperty("voucherTime", "2020-01-01~2099-12-31");
            price.add("voucherInfo", voucher);
        }
        d.add("priceInfo", price);
        d.add("tagInfoList", tagInfo(g));
        d.add("visualParamsList", visualParams(g));
        d.addProperty("specParamsHtml", str(g, "specParamsHtml"));
        d.addProperty("failCode", stock > 0 ? "" : "NO_STOCK");
        d.addProperty("failMsg", stock > 0 ? "" : "该地区暂时无货");
        d.addProperty("blueAFlag", "0");
        d.addProperty("passCode", str(g, "goodsCode"));
        // 样机标志：“我的”出样数据里有这个商品时为 "1"（详情菜单才给出“出样分析”）
        d.addProperty("prototypeFlag", MyHandler.protoGoods(store, str(g, "goodsCode")) != null ? "1" : "0");
        d.addProperty("cmmdtyLabelCode", "");
        d.addProperty("cmmdtyLabelText", "");
        d.addProperty("commisionRuleUrl", "");
        d.addProperty("colorName", str(g, "color"));
        d.addProperty("versionName", str(g, "version"));
        d.add("clusterInfo", clusterInfo(g, true));
        d.addProperty("studyInfo", "");
        d.addProperty("studyState", "");
        d.addProperty("courseCode", "");
        d.add("sunpackageList", sunpackages(g));
        d.addProperty("combinationFlag", str(g, "combinationFlag"));
        d.addProperty("spLearningUrl", "");
        d.add("kitCmmdtyList", g.getAsJsonArray("kit"));
        d.add("snCmmdtyParamList", g.getAsJsonArray("params"));
        return ok(d);
    }

    private Reply detailInfo(Request r) {
        JsonObject g = find(r.param("goodsCode", r.param("snCmmdtyCode", "")));
        if (g == null) {
            return fail("DETAIL_001", "商品不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("detailVedioUrl", videoUrl(r, g));
        d.addProperty("detailHtml", str(g, "detailHtml"));
        d.addProperty("specParamsHtml", str(g, "specParamsHtml"));
        d.add("afterSaleInfo", g.getAsJsonObject("afterSale"));
        return ok(d);
    }

    private String placeName(String code) {
        JsonObject districts = data().getAsJsonObject("districts");
        return code != null && districts.has(code) ? districts.get(code).getAsString() : "";
    }

    private Reply logistics(Request r) {
        JsonObject g = find(r.param("snCmmdtyCode", ""));
        if (g == null) {
            return fail("DETAIL_001", "商品不存在");
        }
        String district = r.param("districtCode", "");
        String city = r.param("cityCode", "");
        int stock = stockOf(g, district, city);
        JsonObject d = new JsonObject();
        d.addProperty("judgeShowLogistics", stock > 0 ? "1" : "0");
        String place = placeName(district).isEmpty() ? placeName(city) : placeName(city) + placeName(district);
        d.addProperty("deliveryInfo", stock > 0 ? "现货，预计 2 天内送达" + (place.isEmpty() ? "" : place) : "该地区暂时无货");
        d.addProperty("shipmentCityName", placeName(city).isEmpty() ? "南京" : placeName(city));
        return ok(d);
    }

    private Reply checkInventory(Request r, boolean storeGoods) {
        JsonObject g = find(r.param("goodsCode", r.param("", "")));
        if (g == null) {
            return fail("DETAIL_001", "商品不存在");
        }
        int want;
        try {
            want = Integer.parseInt(r.param("quantity", "1"));
        } catch (NumberFormatException e) {
            want = 1;
        }
        int stock = storeGoods ? Math.max(0, storeStock(g, r.param("storeCode", "")))
                : stockOf(g, r.param("districtCode", ""), r.param("cityCode", ""));
        JsonObject d = new JsonObject();
        boolean enough = stock >= want;
        d.addProperty("failCode", enough ? "" : "STOCK_LACK");
        d.addProperty("failMag", enough ? "" : "库存不足");
        d.addProperty("checkStock", enough ? "0" : "1");
        d.addProperty("reliableQuantity", String.valueOf(stock));
        d.addProperty("factorySend", "0");
        d.addProperty("reliableQuantityInstruction", stock < 100 ? "仅剩 " + stock + " 件" : "");
        return ok(d);
    }

    private Reply learningApply(Request r) {
        String applyNo = r.param("applyNo", "");
        if (applyNo.isEmpty()) {
            return fail("LEARN_001", "课程编码为空");
        }
        JsonObject applies = data().has("learningApplies") ? data().getAsJsonObject("learningApplies") : new JsonObject();
        applies.addProperty(applyNo, now());
        data().add("learningApplies", applies);
        return ok(null);
    }

    /**
     * The e-buy detail page data (CPS goods): the path names the goods,
     * nssnitemsale_{goods}_{supplier}_{user}_{city}_{location}_{marketFlag}_2_{extra}_777.html.
     */
    private Reply pdsDetail(Request r) {
        String path = r.path();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String[] parts = name.replace(".html", "").split("_", -1);
        JsonObject g = parts.length > 2 && parts[0].equals("nssnitemsale") ? find(parts[1]) : null;
        if (g == null) {
            return fail("PDS_001", "商品不存在");
        }
        String city = parts.length > 4 ? parts[4] : "";
        int stock = stockOf(g, "", city);
        JsonObject cps = g.has("cps") && !g.get("cps").isJsonNull() ? g.getAsJsonObject("cps") : new JsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("imgVersion", "1");
        d.addProperty("allpowerful", "");
        d.addProperty("invStatus", stock > 0 ? "1" : "0");
        JsonObject saleInfo = new JsonObject();
        saleInfo.addProperty("promotionPrice", str(g, "price"));
        saleInfo.addProperty("pgPrice", str(cps, "pgPrice"));
        saleInfo.addProperty("vendorType", "");
        JsonArray saleInfos = new JsonArray();
        saleInfos.add(saleInfo);
        JsonObject price = new JsonObject();
        price.add("saleInfo", saleInfos);
        d.add("price", price);
        JsonObject prescription = new JsonObject();
        prescription.addProperty("shipOffSetText", stock > 0 ? "现货，预计 2 天内送达" : "暂时无货");
        d.add("prescription", prescription);
        JsonObject inner = new JsonObject();
        JsonArray pictures = new JsonArray();
        int location = 1;
        for (JsonElement image : g.getAsJsonArray("images")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("domain", "");
            picture.addProperty("partNumber", str(g, "goodsCode"));
            picture.addProperty("pictureUrl", image.getAsString());
            picture.addProperty("pictureLocation", String.valueOf(location++));
            picture.addProperty("illegalFlag", "0");
            picture.addProperty("versionNo", "1");
            picture.addProperty("supplierCode", str(g, "supplierCode"));
            pictures.add(picture);
        }
        inner.add("mainPictureList", pictures);
        inner.addProperty("itemType", str(cps, "goodsType"));
        inner.addProperty("passPartNumber", str(g, "goodsCode"));
        inner.addProperty("brandCode", str(g, "brandCode"));
        inner.addProperty("catalogId", "10051");
        JsonObject group = new JsonObject();
        group.addProperty("categoryId", str(g, "category"));
        inner.add("groupInfoVO", group);
        JsonObject itemInfo = new JsonObject();
        itemInfo.addProperty("itemName", str(g, "goodsName"));
        itemInfo.addProperty("imageCount", String.valueOf(pictures.size()));
        itemInfo.addProperty("categoryCode", str(g, "category"));
        itemInfo.addProperty("brandCode", str(g, "brandCode"));
        itemInfo.addProperty("brandId", str(g, "brandCode"));
        inner.add("itemInfoVo", itemInfo);
        JsonObject cluster = clusterInfo(g, true);
        JsonArray colorList = new JsonArray();
        JsonArray versionList = new JsonArray();
        for (JsonElement e : cluster.getAsJsonArray("clusterItemList")) {
            JsonObject item = e.getAsJsonObject();
            colorList.add(character(item, "colorName", str(cluster, "colorName")));
            versionList.add(character(item, "versionName", str(cluster, "versionName")));
        }
        JsonObject display = new JsonObject();
        display.add("colorList", colorList);
        display.add("versionList", versionList);
        inner.add("ItemClusterDisplayVO", display);
        JsonObject data1 = new JsonObject();
        data1.add("data", inner);
        d.add("data1", data1);
        return ok(d);
    }

    private static JsonObject character(JsonObject item, String key, String characterName) {
        JsonObject c = new JsonObject();
        c.addProperty("partNumber", str(item, "cmmdtyCode"));
        c.addProperty("characterValueName", str(item, key));
        c.addProperty("characterName", characterName);
        c.addProperty("imageShowFlag", "0");
        c.addProperty("characterValueId", str(item, key));
        return c;
    }

    // ---- share -------------------------------------------------------------------------------------

    private Reply shareImage(Request r) {
        JsonObject g = find(r.param("snCmmdtyCode", r.param("goodsCode", "")));
        if (g == null) {
            return fail("SHARE_001", "商品不存在");
        }
        if (r.param("storeCode", "").isEmpty()) {
            return fail("SHARE_002", "未绑定门店");
        }
        JsonObject shares = data().has("shares") ? data().getAsJsonObject("shares") : new JsonObject();
        JsonObject share = new JsonObject();
        share.addProperty("goodsCode", str(g, "goodsCode"));
        share.addProperty("storeCode", r.param("storeCode"));
        share.addProperty("salePrice", r.param("salePrice", str(g, "price")));
        share.addProperty("time", now());
        String id = r.param("storeCode") + "_" + str(g, "goodsCode");
        shares.add(id, share);
        data().add("shares", shares);
        return Reply.json(withData(new JsonPrimitive(base(r) + "shareimg/shareImgs/picture/" + id + ".png")));
    }

    private static JsonObject withData(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    /** The mini-program code of a scene (the goods detail's and the coupons' share): a picture URL. */
    private Reply wxaCode(Request r) {
        String scene = r.param("scene", "");
        if (scene.isEmpty()) {
            return fail("WXA_001", "scene 为空");
        }
        return ok(new JsonPrimitive(base(r) + "share/shareImgs/picture/wxa_" + scene.replaceAll("[^0-9A-Za-z_]", "_") + ".png"));
    }

    private Reply unionUrl(Request r) {
        JsonObject g = find(r.param("partNumber", ""));
        if (g == null) {
            return fail("UNION_001", "商品不存在");
        }
        String url = "https://m.retail.example/product/" + r.param("vendorCode", str(g, "supplierCode")) + "/"
                + str(g, "goodsCode") + ".html?storeCode=" + r.param("storeCode", "") + "&utm_source=pos";
        return ok(new JsonPrimitive(url));
    }

    private Reply ygQrCode(Request r) {
        JsonObject g = find(r.param("cmmdtyCode", ""));
        if (g == null) {
            return fail("QR_001", "商品不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("spQrcodeUrl", base(r) + "share/shareImgs/picture/yg_" + str(g, "goodsCode") + "_"
                + r.param("guiderCustNo", "") + ".png");
        return ok(d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
