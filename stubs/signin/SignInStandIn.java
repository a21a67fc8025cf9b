// Stand-in for the Google and Facebook sign-in SDKs (sign-in services are not rebuilt): signs in at once with one
// stable account per provider on this device, made from the device's ANDROID_ID.
package signin;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class SignInStandIn {
    public final String openId;
    public final String nickName;

    private SignInStandIn(String openId, String nickName) {
        this.openId = openId;
        this.nickName = nickName;
    }

    public static SignInStandIn signIn(Context context, String provider) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // No consent screen, network call or token, unlike the real SDKs' interactive,
        // callback-driven sign-in.
        return new SignInStandIn(provider + "-" + (TextUtils.isEmpty(deviceId) ? "device" : deviceId), provider + " user");
    }
}
