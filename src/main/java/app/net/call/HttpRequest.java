package app.net.call;

import app.network.common.ApiRequest;

public class HttpRequest extends ApiRequest<HttpRequest> {

    public HttpRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends ApiRequest.Builder<Builder> {
        public Builder(String url) {
            super(url);
        }

        /**
         * Returns an HttpRequest, so callers may cast the declared ApiRequest result to this
         * subclass.
         */
        @Override
        public ApiRequest build() {
            return new HttpRequest(this);
        }
    }
}
