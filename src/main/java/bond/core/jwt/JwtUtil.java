package bond.core.jwt;

import android.util.Base64;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

/**
 * The utility class to assist with parsing Jwt tokens.
 * A Jwt token has the form <header>.<body>.<signature>
 * Only <body> is decoded here.
 */
public class JwtUtil {

    private JwtUtil() {
    }

    /**
     * <p>Returns the payload of the given JWT token in string format.</p>
     *
     * @param jwt the JWT token to generate the payload from
     * @return the payload
     */
    public static String getPayload(final String jwt) {
        // split takes a regular expression, so the dot must be escaped. Trailing empty parts are
        // dropped, so "a.b." yields two parts and is rejected.
        String[] split_string = jwt.split("\\.");
        if (split_string.length != 3) {
            throw new RuntimeException("The JWT is not in 3 parts, something is wrong.");
        }

        // The payload uses the URL-safe alphabet. Only the middle part is decoded.
        byte[] decodedBytes = Base64.decode(split_string[1], Base64.URL_SAFE);
        // The bytes are turned into text with the platform default charset.
        return new String(decodedBytes);
    }

    /**
     * <p>Returns the a JwtPayload object of the given JWT token.</p>
     *
     * @param jwt the JWT token to generate the payload from
     * @return the parsed payload
     */
    public static JwtPayload newJwtPayload(final String jwt) {
        Gson gson = new Gson();
        String payload = JwtUtil.getPayload(jwt);
        // The instanceof test is always true for this non-null Gson, so parsing always goes
        // through GsonInstrumentation.fromJson.
        return (JwtPayload) (!(gson instanceof Gson) ? gson.fromJson(payload, JwtPayload.class)
                : GsonInstrumentation.fromJson((Gson) gson, payload, JwtPayload.class));
    }
}
