/*
 * Carries the SDK's endpoint URLs and file-server credentials as public fields, filled by the
 * nested Builder. Callers chain setters on a Builder, each returning the same builder, then call
 * build, which copies the six values into a fresh instance.
 */
package com.garnedor.mp.sdk.basebusiness.client.options;

public class SDKOptions extends IOptions {

    public String tokenUrl;
    public String noTokenUrl;
    public String webUrl;
    public String fileServerUrl;
    public String accountId4FileServer;
    public String secretKey4FileServer;

    /**
     * Protected, so callers outside this package that are not subclasses must obtain instances
     * through Builder.build.
     */
    protected SDKOptions() {
    }

    public static class Builder {

        String tokenUrl;
        String noTokenUrl;
        String webUrl;
        String fileServerUrl;
        String accountId4FileServer;
        String secretKey4FileServer;

        /**
         * Each call returns a new instance holding the builder's current values, and any setter
         * never called leaves its field null. The builder can be reused or changed after building
         * without affecting instances already returned.
         */
        public SDKOptions build() {
            SDKOptions sdkOptions = new SDKOptions();
            sdkOptions.webUrl = webUrl;
            sdkOptions.tokenUrl = tokenUrl;
            sdkOptions.noTokenUrl = noTokenUrl;
            sdkOptions.fileServerUrl = fileServerUrl;
            sdkOptions.accountId4FileServer = accountId4FileServer;
            sdkOptions.secretKey4FileServer = secretKey4FileServer;
            return sdkOptions;
        }

        public Builder setAccountId4FileServer(String accountId4FileServer) {
            this.accountId4FileServer = accountId4FileServer;
            return this;
        }

        public Builder setFileServerUrl(String fileServerUrl) {
            this.fileServerUrl = fileServerUrl;
            return this;
        }

        public Builder setNoTokenUrl(String noTokenUrl) {
            this.noTokenUrl = noTokenUrl;
            return this;
        }

        public Builder setSecretKey4FileServer(String secretKey4FileServer) {
            this.secretKey4FileServer = secretKey4FileServer;
            return this;
        }

        public Builder setTokenUrl(String tokenUrl) {
            this.tokenUrl = tokenUrl;
            return this;
        }

        public Builder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }
    }

}
