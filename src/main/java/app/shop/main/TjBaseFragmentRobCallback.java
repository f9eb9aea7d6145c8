/*
 * Handles the flash-sale response. It keeps at most four items from the "data" array as robArray
 * and adds them to makeupData under "rob". It then lets the fragment resolve the template against
 * makeupData and gives the template array to the engine. loadMore(false) follows on every success,
 * even when the parsing above failed.
 */
package app.shop.main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.net.http.HttpCallback;
import app.core.util.AppUtils;

class TjBaseFragmentRobCallback extends HttpCallback {
    final TjBaseFragment fragment;

    TjBaseFragmentRobCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int what, Exception e) {
        super.onError(what, e);
        fragment.onLoadError("限时抢购数据加载错误", what, e);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        AppUtils.log("robList:" + response);

        try {
            JSONObject dataObj = new JSONObject(response);
            JSONArray dataArray = dataObj.getJSONArray("data");

            // only the first four items are shown
            fragment.robArray = new JSONArray();
            // Worked example: ten items give robArray the items at indexes 0 to 3, while two items
            // give just those two.
            for (int i = 0; i < 4 && i < dataArray.length(); i++) {
                fragment.robArray.put(dataArray.get(i));
            }


            // makeupData is created by the banner callback; here it gets its "rob" entry before
            // the template is resolved against it.
            fragment.makeupData.put("rob", fragment.robArray);
            fragment.resolveMakeupItems(
                    fragment.makeupData,
                    fragment.template.getJSONArray("template")
            );

            fragment.engine.setData(fragment.template.getJSONArray("template"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs outside the try, so the list below the template is requested even when the
        // JSON handling above threw.
        fragment.loadMore(false);
    }
}
