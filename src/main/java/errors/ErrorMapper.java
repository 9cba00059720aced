package errors;

import com.google.gson.JsonParseException;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever a request failed with into an ApiException: the server's own code where it gave
 * one (its reply code, or the HTTP status such as 401), else a local code for the kind of failure.
 */
public final class ErrorMapper {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT = 1003;

    private ErrorMapper() {
    }

    public static ApiException map(Throwable e) {
        ApiException ex;
        if (e instanceof ServerException) {
            ex = new ApiException(e, ((ServerException) e).getCode());
            ex.setMessage(e.getMessage());
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, ((HttpException) e).code());
            ex.setMessage(((HttpException) e).message());
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setMessage("parse error");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, TIMEOUT);
            ex.setMessage("timeout");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setMessage("network error");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setMessage(e.getMessage());
        }
        return ex;
    }
}
