/*
 * Backs a phone registration screen. It validates the phone number, captcha and email, asks the
 * server to send a captcha or to register, and reports outcomes through LiveData fields the screen
 * observes. FormState carries warning dialogs as title and message resource ids, and regist_state
 * carries WaitDialogState values. The country index chosen through cityUpdate picks both the
 * displayed name and the phone code sent with each of the three requests, so the name and
 * phone-code lists from CountryManager must share one order.
 */
package com.cydeno.safemate.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.ScopeViewModel;
import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Base.IResponseCallBack;
import com.cydeno.safemate.Model.BaseBean;
import com.cydeno.safemate.Model.CountryManager;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RegisterFormState;
import com.cydeno.safemate.Model.WaitDialogState;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.HttpUtils;

import java.util.ArrayList;

public class UserRegisterViewModel extends ScopeViewModel {
  /**
   * Starts as the default country's name and changes only through cityUpdate or by replacing the
   * LiveData.
   */
  private MutableLiveData<String> city_name = new MutableLiveData<>();
  private MutableLiveData<Boolean> btn_FormState = new MutableLiveData<>();
  private MutableLiveData<Boolean> declarationBtn_state = new MutableLiveData<>();
  private MutableLiveData<WaitDialogState> regist_state = new MutableLiveData<>();
  /**
   * Read once from CountryManager in the constructor and indexed by countryindex.
   */
  private ArrayList<String> mphonecodes,mcountrycodes;
  private CountryManager countrymanager;
  /**
   * Length argument that CheckPhoneNumber passes to DataManager.checkPhoneNumberFormat.
   */
  private int phonelength = 0;
  private ArrayList<String> mcountriesname;
  /**
   * Starts at the default country's index; cityUpdate and setCountryindex change it.
   */
  private int countryindex;
  private MutableLiveData<RegisterFormState> FormState = new MutableLiveData<>();
  /**
   * Uses the BaseApplication singleton instead of a passed Application, so that instance must
   * exist first. The setValue calls here require construction on the main thread, as LiveData only
   * allows setValue there.
   */
  public UserRegisterViewModel() {
    super(BaseApplication.getInstance());
    countrymanager = new CountryManager(BaseApplication.getInstance());
    mcountriesname = countrymanager.getCountriesName();
    countryindex = countrymanager.getDefaultCountryIndex();
    city_name.setValue(countrymanager.getDefaultCountryName());
    mphonecodes = countrymanager.getPhoneCodes();
    mcountrycodes = countrymanager.getCountryCodes();
    btn_FormState.setValue(true);
  }

  public CountryManager getCountrymanager() {
    return countrymanager;
  }

  public void setCountrymanager(CountryManager countrymanager) {
    this.countrymanager = countrymanager;
  }

  public MutableLiveData<Boolean> getDeclarationBtn_state() {
    return declarationBtn_state;
  }

  public void setDeclarationBtn_state(MutableLiveData<Boolean> declarationBtn_state) {
    this.declarationBtn_state = declarationBtn_state;
  }

  public MutableLiveData<WaitDialogState> getRegist_state() {
    return regist_state;
  }

  public void setRegist_state(MutableLiveData<WaitDialogState> regist_state) {
    this.regist_state = regist_state;
  }

  public MutableLiveData<Boolean> getBtn_FormState() {
    return btn_FormState;
  }

  public void setBtn_FormState(MutableLiveData<Boolean> btn_FormState) {
    this.btn_FormState = btn_FormState;
  }

  public MutableLiveData<RegisterFormState> getFormState() {
    return FormState;
  }

  public void setFormState(MutableLiveData<RegisterFormState> formState) {
    FormState = formState;
  }
  /**
   * Returns true only for a non-empty number that passes the format check. Both failure cases post
   * a warning and return false. phonenumber must be non-null, since equals is called on it.
   */
  public boolean CheckPhoneNumber(String phonenumber){

    if(phonenumber.equals("")){
      FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
              R.string.user_register_dialog_phone_is_empty));
    }else{
      if(DataManager.checkPhoneNumberFormat(phonenumber,phonelength)){
        return true;

      }else{
        FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                R.string.user_register_dialog_phone_format_error));
      }
    }
    return false;
  }
  public void fillSmsCode(){
    FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                R.string.user_register_fill_sms_code));
  }
  /**
   * Unlike the phone check, null is treated the same as empty here. Any other string passes, with
   * no format check.
   */
  public boolean CheckEmail(String email){
    if(email==null||email.equals("")){
       FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
               R.string.user_register_dialog_email_is_empty));
       return false;
    }
    return true;
  }

  public ArrayList<String> getMphonecodes() {
    return mphonecodes;
  }

  public ArrayList<String> getMcountrycodes() {
    return mcountrycodes;
  }

  public int getCountryindex() {
    return countryindex;
  }

  public void setCountryindex(int countryindex) {
    this.countryindex = countryindex;
  }

  /**
   * num must be a valid index into mcountriesname. Example: cityUpdate(2) shows the third country
   * name, and later requests send mphonecodes.get(2).
   */
  public void cityUpdate(int num){
    countryindex = num;
    String name = mcountriesname.get(num);
    city_name.setValue(name);
  }

  public MutableLiveData<String> getCity_name() {
    return city_name;
  }

  public void setCity_name(MutableLiveData<String> city_name) {
    this.city_name = city_name;
  }

  /**
   * The phone is checked first, so if both fields are wrong only the phone warning is posted. The
   * wait state is set only once both checks pass.
   */
  public void sendNextRegistButton(String phone,String captch) {
    if(!CheckPhoneNumber(phone)) return;
    if(!checkCaptcha(captch)) return;
    regist_state.setValue(
            new WaitDialogState(R.string.custom_dialog_wait_title_text,true));
    HttpUtils.httpRegistPost(this, mphonecodes.get(countryindex), phone, captch, 0,
        new IResponseCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> data) {
                MainDefine.LOGE(data.toString());
                // A result of 0 sets the wait title with the flag false. Any other result sets the
                // captcha error with the flag true.
                regist_state.setValue(data.getResult()==0 ?
                        new WaitDialogState(R.string.custom_dialog_wait_title_text,false) :
                        new WaitDialogState(R.string.http_error_captcha_error,true));
            }

            @Override
            public void onFail(Throwable failuer) {
                MainDefine.LOGE(failuer.getMessage());
                // Only this exact message text gets the network warning. Any other failure
                // message, including null, goes to the else branch and is passed into the wait
                // state with the captcha error title.
                if(failuer.getMessage()!=null&&failuer.getMessage().equals(
                        "Unable to resolve host \"www.device-cloud.example\": No address associated with hostname")){
                    // server host could not be resolved: report a network problem
                    regist_state.setValue(new WaitDialogState(R.string.custom_dialog_warn_title_text,
                            R.string.http_error_network_abnormal,true));

                }else{
                    regist_state.setValue(new WaitDialogState(R.string.http_error_captcha_error,
                            failuer.getMessage(),true));
                }
            }
        });


  }
  /**
   * Reuses DataManager.checkPhoneNumberFormat with a fixed length of 6. An empty value and a
   * rejected value each post their own warning. captch must be non-null.
   */
  private boolean checkCaptcha(String captch){
    if(captch.equals("")){
      FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
              R.string.user_register_dialog_captcha_is_empty));
    }else{
      if(DataManager.checkPhoneNumberFormat(captch,6)){
        return true;

      }else{
        FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                R.string.user_register_dialog_captcha_format_error));
      }
    }
    return false;
  }
  public void sendCaptcha(String phone){

    // No validation runs before this request. On failure, only the unresolved-host case updates
    // btn_FormState and regist_state; any other failure is only logged.
    HttpUtils.httpPostCaptcha(this, mphonecodes.get(countryindex), phone, 0,
        new IResponseCallBack<BaseBean<String>>() {
              @Override
              public void onSuccess(BaseBean<String> data) {
                MainDefine.LOGE("data==="+data.toString());
                // A result of 0 posts the sent message, and any other value posts the failure
                // message, both through postValue.
                if(data.getResult()==0){
                  FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                          R.string.user_register_dialog_email_sent));
                }else{
                  FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                          R.string.user_register_dialog_email_sent_fail));
                }
              }

              @Override
              public void onFail(Throwable failuer) {
                MainDefine.LOGE(failuer.getMessage());
                if(failuer.getMessage()!=null&&failuer.getMessage().equals(
                        "Unable to resolve host \"www.device-cloud.example\": No address associated with hostname")){
                  // server host could not be resolved: report a network problem
                  btn_FormState.setValue(true);
                  regist_state.setValue(new WaitDialogState(R.string.custom_dialog_warn_title_text,
                          R.string.http_error_network_abnormal,true));
                }
              }
        });
  }
  public void sendCaptchaWithEmail(String phone,String email){

    // Works like sendCaptcha but also sends the email. CheckEmail is not called here, so callers
    // must validate the email first if they need to.
    HttpUtils.httpPostCaptchaWithEmail(this, mphonecodes.get(countryindex), phone,email,0,
            new IResponseCallBack<BaseBean<String>>() {
              @Override
              public void onSuccess(BaseBean<String> data) {
                MainDefine.LOGE("data==="+data.toString());
                if(data.getResult()==0){
                  FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                          R.string.user_register_dialog_email_sent));
                }else{
                  FormState.postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,
                          R.string.user_register_dialog_email_sent_fail));
                }
              }

              @Override
              public void onFail(Throwable failuer) {
                MainDefine.LOGE(failuer.getMessage());
                if(failuer.getMessage()!=null&&failuer.getMessage().equals(
                        "Unable to resolve host \"www.device-cloud.example\": No address associated with hostname")){
                  // server host could not be resolved: report a network problem
                  btn_FormState.setValue(true);
                  regist_state.setValue(new WaitDialogState(R.string.custom_dialog_warn_title_text,
                          R.string.http_error_network_abnormal,true));
                }
              }
            });
  }
}
