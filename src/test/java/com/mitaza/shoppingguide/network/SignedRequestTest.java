/*
 * Checks request signing against the stub server. A signed goods/list query is answered, while one
 * changed after signing or sent without its sign is refused with 403. The api.base.url property
 * replaces the given base URL only while it is set.
 */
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

    /**
     * Builds the query in the map's iteration order with UTF-8 encoded values. For codes of 400
     * and above it reads the error stream, so the body is available either way; it returns the
     * code and the body.
     */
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
    public void aSignedRequestPassesAndAnAlteredOrUnsignedOneIsRefused() throws Exception {
        Map<String, String> params = signed("goods/list", "cid", 2);
        String[] answer = get(params);
        assertEquals("200", answer[0]);
        assertTrue(answer[1].contains("Black tea"));
        // Changing cid after signing must break the signature, and so must removing sign.
        params.put("cid", "1");
        assertEquals("403", get(params)[0]);
        params.remove("sign");
        assertEquals("403", get(params)[0]);
    }

    @Test
    public void theAddressSettingTakesThePlaceOfTheGivenOne() {
        assertEquals(server.baseUrl(), ApiClientFactory.baseUrl(ApiClientFactory.BASE_URL));
        // With the property cleared, the given URL comes back unchanged.
        System.clearProperty("api.base.url");
        assertEquals(ApiClientFactory.BASE_URL, ApiClientFactory.baseUrl(ApiClientFactory.BASE_URL));
    }
}
