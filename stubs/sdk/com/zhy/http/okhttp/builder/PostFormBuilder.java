// Stand-in for OkHttpUtils.
package com.zhy.http.okhttp.builder;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
}
