package com.mitaza.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitaza.shoppingguide.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SignedRequestTest extends AppTestCase {

    private Map<String, String> signed(String route, Object... params) {
        return RequestSigner.signParams(RequestSigner.params(route, params), RuntimeEnvironment.getApplication());
    }

    private String[] get(Map<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiClientFactory.baseUrl("") + "api" + query).openConnection();
        InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String[]{String.valueOf(connection.getResponseCode()), new String(body.readAllBytes(), StandardCharsets.UTF_8)};
    }

    @Test
    public void theServerAnswersSignedRequestsFilteredSortedAndPaged() throws Exception {
        String[] answer = get(signed("goods/list", "cid", 2, "sort", 2, "page", 1, "size", 2));
        assertEquals("200", answer[0]);
        assertTrue(answer[1].indexOf("Black tea") < answer[1].indexOf("Nut snacks"));
        assertTrue(!answer[1].contains("Green tea") && !answer[1].contains("socks"));
        assertTrue(get(signed("goods/list", "cid", 2, "sort", 2, "page", 2, "size", 2))[1].contains("Green tea"));
    }

    @Test
    public void theServerRefusesAWrongSignatureAndAMissingParameter() throws Exception {
        Map<String, String> params = signed("goods/list", "cid", 2);
        params.put("cid", "1");
        assertEquals("403", get(params)[0]);
        params.remove("sign");
        assertEquals("403", get(params)[0]);
        assertEquals("400", get(signed("goods/list"))[0]);
        assertEquals("404", get(signed("no/such/api"))[0]);
    }

    @Test
    public void theAddressSettingTakesThePlaceOfTheGivenOne() {
        assertEquals(server.baseUrl(), ApiClientFactory.baseUrl(ApiClientFactory.BASE_URL));
        System.clearProperty("api.base.url");
        assertEquals(ApiClientFactory.BASE_URL, ApiClientFactory.baseUrl(ApiClientFactory.BASE_URL));
    }
}
