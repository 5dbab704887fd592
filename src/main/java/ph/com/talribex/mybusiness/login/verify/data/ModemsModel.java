package ph.com.talribex.mybusiness.login.verify.data;

import java.io.Serializable;

/**
 * One modem profile built by ModemsRepo: display name, drawable ids, the modem web pages and the
 * JavaScript run on them. Serializable so it travels between screens as an intent extra.
 */
public class ModemsModel implements Serializable {

    private String name;
    private String password;
    private String new_password;
    private String url_landing;
    private String url_landing_guide;
    private String url_home;
    private String url_modify_password;
    private String url_sms;
    private String script_guide;
    private String script_goToSMS;
    private String script_sendFree10GB;
    private String script_sendBalanceInquiry;
    private String script_getOTP;
    private String script_login;
    private String script_sendVerificationSms;
    private boolean is_dynamic_password;
    private int modem_guide_image_id;
    private int main_image_id;
    private int fail_image_id;
    private int front_image_id;
    private int back_image_id;
    private int hack_gif_id;
    private int android_settings_id;
    private String[] ip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public String getUrl_landing() {
        return url_landing;
    }

    public void setUrl_landing(String url_landing) {
        this.url_landing = url_landing;
    }

    public void setUrl_landing_guide(String url_landing_guide) {
        this.url_landing_guide = url_landing_guide;
    }

    public String getUrl_home() {
        return url_home;
    }

    public void setUrl_home(String url_home) {
        this.url_home = url_home;
    }

    public void setUrl_modify_password(String url_modify_password) {
        this.url_modify_password = url_modify_password;
    }

    public String getUrl_sms() {
        return url_sms;
    }

    public void setUrl_sms(String url_sms) {
        this.url_sms = url_sms;
    }

    public void setScript_guide(String script_guide) {
        this.script_guide = script_guide;
    }

    public String getScript_goToSMS() {
        return script_goToSMS;
    }

    public void setScript_goToSMS(String script_goToSMS) {
        this.script_goToSMS = script_goToSMS;
    }

    public String getScript_sendFree10GB() {
        return script_sendFree10GB;
    }

    public void setScript_sendFree10GB(String script_sendFree10GB) {
        this.script_sendFree10GB = script_sendFree10GB;
    }

    public void setScript_sendBalanceInquiry(String script_sendBalanceInquiry) {
        this.script_sendBalanceInquiry = script_sendBalanceInquiry;
    }

    public String getScript_getOTP() {
        return script_getOTP;
    }

    public void setScript_getOTP(String script_getOTP) {
        this.script_getOTP = script_getOTP;
    }

    public String getScript_login() {
        return script_login;
    }

    public void setScript_login(String script_login) {
        this.script_login = script_login;
    }

    public void setScript_sendVerificationSms(String script_sendVerificationSms) {
        this.script_sendVerificationSms = script_sendVerificationSms;
    }

    public boolean is_dynamic_password() {
        return is_dynamic_password;
    }

    public void setIs_dynamic_password(boolean is_dynamic_password) {
        this.is_dynamic_password = is_dynamic_password;
    }

    public int getModem_guide_image_id() {
        return modem_guide_image_id;
    }

    public void setModem_guide_image_id(int modem_guide_image_id) {
        this.modem_guide_image_id = modem_guide_image_id;
    }

    public int getMain_image_id() {
        return main_image_id;
    }

    public void setMain_image_id(int main_image_id) {
        this.main_image_id = main_image_id;
    }

    public int getFail_image_id() {
        return fail_image_id;
    }

    public void setFail_image_id(int fail_image_id) {
        this.fail_image_id = fail_image_id;
    }

    public int getFront_image_id() {
        return front_image_id;
    }

    public void setFront_image_id(int front_image_id) {
        this.front_image_id = front_image_id;
    }

    public int getBack_image_id() {
        return back_image_id;
    }

    public void setBack_image_id(int back_image_id) {
        this.back_image_id = back_image_id;
    }

    public void setHack_gif_id(int hack_gif_id) {
        this.hack_gif_id = hack_gif_id;
    }

    public int getAndroid_settings_id() {
        return android_settings_id;
    }

    public void setAndroid_settings_id(int android_settings_id) {
        this.android_settings_id = android_settings_id;
    }

    public void setIp(String[] ip) {
        this.ip = ip;
    }
}
