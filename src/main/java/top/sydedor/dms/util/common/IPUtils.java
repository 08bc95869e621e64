package top.sydedor.dms.util.common;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Locale;

/**
 * The device's IP and MAC address, sent with carrier payments.
 */
public class IPUtils {

    /**
     * The Wi-Fi address when connected over Wi-Fi, else the first non-loopback IPv4 address.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && wifi.isWifiEnabled() && wifi.getConnectionInfo() != null) {
            int ip = wifi.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
            }
        }
        return CommonUtil.getIpAddressString();
    }

    /**
     * The MAC of wlan0, or "02:00:00:00:00:00" (what Android reports when it is hidden).
     */
    public static String getAdresseMAC(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format(Locale.US, "%02X", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }
}
