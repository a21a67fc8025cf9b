// Stand-in for Agora RTM 1.x io.agora.rtm.ResultCallback: result of an asynchronous RTM call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
