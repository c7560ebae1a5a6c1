package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;
import com.adclient.android.sdk.view.AbstractAdClientView;

public class MraidEventDispatcher {

    private AbstractAdClientView adView;
    
    public MraidEventDispatcher(AbstractAdClientView adView) {
    	this.adView = adView;
    }

    /**
     * ERROR events go to mraid.fireError. All others go to mraid.fireEvent. The getName() value is
     * placed between single quotes in the script.
     */
    public void fireEvent(com.adclient.android.sdk.view.a.MraidEvent event){
        AdClientLog.d("AdClientSDK", "Firing event: " + event.getName());

        switch (event) {
            case ERROR:
                Util.evalJsCode(String.format("mraid.fireError('%s');", event.getName()), adView);
                break;
            default:
                Util.evalJsCode(String.format("mraid.fireEvent('%s');", event.getName()), adView);
                break;
        }
    }

}
