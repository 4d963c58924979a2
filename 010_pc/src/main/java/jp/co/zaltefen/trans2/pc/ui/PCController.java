/*
 * Gives each subclass controller the PcAccountConfig from PCLoginInfo at construction, so any of
 * its methods can read pcAccountConfig.
 */
package jp.co.zaltefen.trans2.pc.ui;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

/**
 * 会計周りのファーストコントローラクラス 会計周りのコントローラは、PCControllerをextendsする
 */
public class PCController extends TController {

    /** 会計集計設定 */
    protected PcAccountConfig pcAccountConfig = null;

    /**
     * コンストラクタ
     */
    public PCController() {
        pcAccountConfig = PCLoginInfo.getPcAccountConfig();
    }
}
