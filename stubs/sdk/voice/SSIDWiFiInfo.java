// Stand-in for the sound-pairing SDK (voice.SSIDWiFiInfo): a Wi-Fi name and password heard by sound.
package voice;

public class SSIDWiFiInfo {
    public String ssid;
    public String pwd;
}
