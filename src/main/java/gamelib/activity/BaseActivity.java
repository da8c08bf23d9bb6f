/*
 * Adds nothing to AppActivity; it inherits the WebView host with its splash.
 */
package gamelib.activity;

import org.cocos2dx.javascript.AppActivity;

public class BaseActivity extends AppActivity {
}
