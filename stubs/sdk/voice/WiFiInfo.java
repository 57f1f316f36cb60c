// Stand-in for the sound-pairing SDK (voice.WiFiInfo): a MAC address and password heard by sound.
package voice;

public class WiFiInfo {
    public String mac;
    public String pwd;
}
