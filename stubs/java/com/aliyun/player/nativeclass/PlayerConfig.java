// Stands in for the Aliyun player SDK's player settings (com.aliyun.player.nativeclass.PlayerConfig), which
// no registry serves: the buffer, network and render values the app copies in. Nothing here decodes, so
// nothing reads them but the app.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mStartBufferDuration;
    public int mHighBufferDuration;
    public int mMaxBufferDuration;
    public int mMaxDelayTime;
    public int mNetworkTimeout;
    public int mMaxProbeSize;
    public int mNetworkRetryCount;
    public String mReferrer;
    public String mHttpProxy;
    public boolean mEnableSEI;
    public boolean mClearFrameWhenStop;
}
