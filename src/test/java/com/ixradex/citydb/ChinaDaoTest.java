/*
 * Checks the China division look-ups against the bundled data file. Each test opens a dao on the
 * Robolectric application, compares the results as "name=code" strings, and closes the dao when it
 * is done.
 */
package com.ixradex.citydb;

import com.ixradex.citydb.geography.ChinaBean;
import com.ixradex.citydb.geography.ChinaDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The division look-ups of the address and city screens, on the shipped data file.
 */
@RunWith(RobolectricTestRunner.class)
public class ChinaDaoTest {

    /**
     * Turns each bean into "name=code" and keeps the dao's order, so one assertion can check both
     * fields and which entry comes first.
     */
    private static List<String> names(List<ChinaBean> beans) {
        List<String> names = new ArrayList<>();
        for (ChinaBean bean : beans) {
            names.add(bean.getName() + "=" + bean.getCode());
        }
        return names;
    }

    @Test
    public void looksUpByProvinceCityCodeAndCityName() {
        ChinaDao dao = new ChinaDao(RuntimeEnvironment.getApplication());

        List<String> provinces = names(dao.getProvince());
        assertEquals(31, provinces.size());
        assertTrue(provinces.contains("浙江省=330000"));

        // Cities are looked up by their province's code, so 330000 yields the province's 11
        // cities, with 330100 first.
        List<String> cities = names(dao.getCity("330000"));
        assertEquals(11, cities.size());
        assertEquals("杭州市=330100", cities.get(0));
        assertTrue(cities.contains("嘉兴市=330400"));

        // A look-up by a city's own code returns a one-element list, which prints as
        // "[name=code]".
        assertEquals("[嘉兴市=330400]", names(dao.getCityByAC("330400")).toString());
        assertEquals("[杭州市=330100]", names(dao.getCityByName("杭州市")).toString());
        assertTrue(names(dao.getCounty("330100")).contains("西湖区=330106"));
        dao.close();
    }

    @Test
    public void aCityWithoutDistrictsKeepsCityAndCountyApart() {
        ChinaDao dao = new ChinaDao(RuntimeEnvironment.getApplication());
        assertEquals("[东莞市=441900]", names(dao.getCityByAC("441900")).toString());
        // 441900 has no districts, so the county look-up by that code returns the city's own
        // entry.
        assertEquals("[东莞市=441900]", names(dao.getCounty("441900")).toString());
        // A district name is not matched as a city name, so the result is empty, not null.
        assertEquals(0, dao.getCityByName("西湖区").size());
        dao.close();
    }
}
