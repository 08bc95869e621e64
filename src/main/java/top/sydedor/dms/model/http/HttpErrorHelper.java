package top.sydedor.dms.model.http;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads the server's error body {"code":..,"msg":..} out of a failed call.
 */
public class HttpErrorHelper {

    private static final Gson sGson = new Gson();

    /**
     * Throws for anything that is not an HTTP error with a readable body (callers catch). The body
     * is read without consuming it, so the same throwable can be parsed again.
     */
    public static ErrorMessage parseMessage(Throwable throwable) throws IOException {
        if (!(throwable instanceof HttpException)) {
            throw new IllegalArgumentException("not an HTTP error", throwable);
        }
        HttpException exception = (HttpException) throwable;
        Response<?> response = exception.response();
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) {
            throw new IOException("no error body: HTTP " + exception.code());
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        String json = source.buffer().clone().readUtf8();
        ErrorMessage message = sGson.fromJson(json, ErrorMessage.class);
        if (message == null) {
            throw new IOException("empty error body: HTTP " + exception.code());
        }
        return message;
    }

    public static class ErrorMessage {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
