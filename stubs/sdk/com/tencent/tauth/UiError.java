// Stand-in for the QQ open SDK (not served by any registry): an error result.
package com.tencent.tauth;

public class UiError {
}
