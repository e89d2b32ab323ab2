package com.valtato.materials.util;

import com.valtato.materials.db.SeachDbDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The helper rules the cart totals, the stock checks, the picked address and the search history
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void cartTotalIsExactDecimalArithmetic() {
        // 0.1 + 0.2 and 19.99 * 3 are where binary doubles go wrong.
        assertEquals("0.30", BigDecimalUtils.add("0.1", "0.2", 2));
        assertEquals("59.97", BigDecimalUtils.mul("19.99", "3", 2));
        assertEquals("37.50", BigDecimalUtils.mul("12.5", "3", 2));
        // getAllPrice starts from "0.00" and adds each selected row.
        String total = "0.00";
        // 19.99 × 3 = 59.97 and 0.35 × 7 = 2.45, so 59.97 + 2.45 = 62.42, each step kept at two
        // decimals.
        total = BigDecimalUtils.add(total, BigDecimalUtils.mul("19.99", "3", 2), 2);
        total = BigDecimalUtils.add(total, BigDecimalUtils.mul("0.35", "7", 2), 2);
        assertEquals("62.42", total);
        // Rounded half up to the scale asked for.
        assertEquals("0.13", BigDecimalUtils.mul("0.125", "1", 2));
    }

    @Test
    public void stockCheckAllowsUpToTheStockAndAnEmptyBox() {
        // An equal quantity passes, so the rule is "at most the stock". "5.0" shows the comparison
        // is numeric, not textual.
        assertTrue(BigDecimalUtils.BigEtcs("5", "5"));
        assertTrue(BigDecimalUtils.BigEtcs("4", "5.0"));
        assertFalse(BigDecimalUtils.BigEtcs("6", "5"));
        // The minus button greys at quantity 1.
        assertTrue(BigDecimalUtils.BigEtcs("1", "1"));
        assertFalse(BigDecimalUtils.BigEtcs("2", "1"));
        // QuickOrderActivity relies on an empty box passing the check and failing in parseInt.
        assertTrue(BigDecimalUtils.BigEtcs("", "5"));
    }

    @Test
    public void addressResolutionSplitsProvinceCityCounty() {
        // Province, city and county are read from the first map of the returned list.
        Map<String, String> map = StringUtil.addressResolution("广东省深圳市南山区").get(0);
        assertEquals("广东省", map.get("province"));
        assertEquals("深圳市", map.get("city"));
        assertEquals("南山区", map.get("county"));

        // For a municipality the city repeats the province.
        map = StringUtil.addressResolution("北京市朝阳区").get(0);
        assertEquals("北京市", map.get("province"));
        assertEquals("北京市", map.get("city"));
        assertEquals("朝阳区", map.get("county"));

        // An autonomous region with no county gives an empty county, not null.
        map = StringUtil.addressResolution("新疆维吾尔自治区乌鲁木齐市").get(0);
        assertEquals("新疆维吾尔自治区", map.get("province"));
        assertEquals("乌鲁木齐市", map.get("city"));
        assertEquals("", map.get("county"));

        // LocateSurroundingActivity falls back to the whole string as the city on an empty list.
        assertTrue(StringUtil.addressResolution("朝阳区").isEmpty());
    }

    @Test
    public void searchHistoryKeepsTheTenNewestTerms() {
        SeachDbDao dao = new SeachDbDao(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            dao.insertData("term" + i);
        }
        assertTrue(dao.hasData("term1"));
        // hasData matches the whole term, not a prefix.
        assertFalse(dao.hasData("term"));
        // del10 keeps the ten newest. term1 and term2 are dropped, and queryData("") lists the
        // rest newest first, term12 down to term3.
        dao.del10();
        List<String> terms = dao.queryData("");
        assertEquals(10, terms.size());
        assertEquals("term12", terms.get(0));
        assertEquals("term3", terms.get(9));
        assertFalse(dao.hasData("term1"));
        // The matches come newest first, and term1 itself is gone after del10.
        assertEquals(Arrays.asList("term12", "term11", "term10"), dao.queryData("term1"));
        dao.deleteData();
        assertTrue(dao.queryData("").isEmpty());
    }
}
