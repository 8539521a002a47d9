/*
 * Carries fifteen device attributes and renders them as one JSON-style object in toString. Lombok
 * supplies accessors and an all-arguments constructor that takes the fields in declaration order.
 * The nested DeviceInfoBuilder keeps its own copy of every field and chains five setters. Its
 * Lombok toString uses Lombok's field=value format, not JSON.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
public class DeviceInfo {
    public String deviceId;
    public String subscriberId;
    public String resolution;
    public String cpuArchitecture;
    public String osVersion;
    public String phoneModel;
    public String language;
    public boolean root;
    public String simOperator;
    public String simOperatorCode;
    public String wifiMacAddress;
    public String country;
    public String timeZone;
    public String netType;
    public String location;

    /**
     * Keys follow field order, and each string value is inserted unescaped between quotes, so a
     * null prints as the text null.
     */
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("{");
        sb.append("\"").append("deviceId").append("\":\"")
                .append(deviceId).append('"');
        sb.append(',');
        sb.append("\"").append("subscriberId").append("\":\"")
                .append(subscriberId).append('"');
        sb.append(',');
        sb.append("\"").append("resolution").append("\":\"")
                .append(resolution).append('"');
        sb.append(',');
        sb.append("\"").append("cpuArchitecture").append("\":\"")
                .append(cpuArchitecture).append('"');
        sb.append(',');
        sb.append("\"").append("osVersion").append("\":\"")
                .append(osVersion).append('"');
        sb.append(',');
        sb.append("\"").append("phoneModel").append("\":\"")
                .append(phoneModel).append('"');
        sb.append(',');
        sb.append("\"").append("language").append("\":\"")
                .append(language).append('"');
        sb.append(',');
        // root is the one value written without quotes, so it comes out as a JSON boolean, for
        // example "root":false.
        sb.append("\"").append("root").append("\":")
                .append(root);
        sb.append(',');
        sb.append("\"").append("simOperator").append("\":\"")
                .append(simOperator).append('"');
        sb.append(',');
        sb.append("\"").append("simOperatorCode").append("\":\"")
                .append(simOperatorCode).append('"');
        sb.append(',');
        sb.append("\"").append("wifiMacAddress").append("\":\"")
                .append(wifiMacAddress).append('"');
        sb.append(',');
        sb.append("\"").append("country").append("\":\"")
                .append(country).append('"');
        sb.append(',');
        sb.append("\"").append("timeZone").append("\":\"")
                .append(timeZone).append('"');
        sb.append(',');
        sb.append("\"").append("netType").append("\":\"")
                .append(netType).append('"');
        sb.append(',');
        sb.append("\"").append("location").append("\":\"")
                .append(location).append('"');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The fields mirror DeviceInfo one for one, but only five have setters here; the rest are
     * public and assigned directly.
     */
    @ToString
    public static class DeviceInfoBuilder {
        public String deviceId;
        public String subscriberId;
        public String resolution;
        public String cpuArchitecture;
        public String osVersion;
        public String phoneModel;
        public String language;
        public boolean root;
        public String simOperator;
        public String simOperatorCode;
        public String wifiMacAddress;
        public String country;
        public String timeZone;
        public String netType;
        public String location;

        public DeviceInfoBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public DeviceInfoBuilder subscriberId(String subscriberId) {
            this.subscriberId = subscriberId;
            return this;
        }

        public DeviceInfoBuilder simOperator(String simOperator) {
            this.simOperator = simOperator;
            return this;
        }

        public DeviceInfoBuilder simOperatorCode(String simOperatorCode) {
            this.simOperatorCode = simOperatorCode;
            return this;
        }

        /**
         * The parameter is named net but fills netType.
         */
        public DeviceInfoBuilder netType(String net) {
            this.netType = net;
            return this;
        }
    }
}
