package jp.co.zaltefen.trans2.vs.manager.baseInfoEdit;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;

/**
 * 基本情報編集Manager
 */
public interface BaseInfoEditManager {

    /**
     * 基本情報 編集処理
     * 
     * @param baseInfo
     * @throws TException
     */
    public void editBaseInfo(VsBaseInfo baseInfo) throws TException;
}
