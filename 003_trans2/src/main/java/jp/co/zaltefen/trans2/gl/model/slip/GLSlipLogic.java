/*
 * Base for the GL slip logics. It resolves the GL header DAOs, the slip entry component and the
 * approval component through getComponent, and supplies the transfer-slip converter and layout.
 * createSlip seeds a new slip's header with the GL system code and the entry state. Subclasses
 * override buildSlip, the converter or the layout where they differ.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.report.TransferSlipLayout;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipApprove;
import jp.co.zaltefen.trans2.model.slip.SlipEntry;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 伝票ロジック
 */
public abstract class GLSlipLogic extends SlipLogic {

    /** システム区分 */
    public static final String SYS_KBN = "GL";

    /**
     * Covariant return: the cast requires the component registered as GL-SWK_HDRDao to implement
     * GL_SWK_HDRDao, otherwise a ClassCastException is thrown.
     */
    @Override
    public GL_SWK_HDRDao getHeaderDao() {
        return (GL_SWK_HDRDao) getComponent("GL-SWK_HDRDao");
    }

    @Override
    public SWK_HDRDao getDeleteHeaderDao() {
        return (SWK_HDRDao) getComponent("GL-SWK_DEL_HDRDao");
    }

    @Override
    public SWK_HDRDao getPatternHeaderDao() {
        return (SWK_HDRDao) getComponent("GL-SWK_PTN_HDRDao");
    }

    /**
     * 伝票作成クラス取得
     * @return 伝票作成クラス
     */
    public SlipEntry getSlipEntry() {
        return (SlipEntry) getComponent("GL-SlipEntry");
    }

    /**
     * 伝票生成
     * @return 伝票
     */
    public Slip createSlip() {

        // slipType and dataType are inherited fields, so the header takes whatever values they
        // hold when this runs.
        Slip slip = new Slip();
        SWK_HDR hdr = slip.getHeader();

        // 基本はGLからの入力
        hdr.setSWK_SYS_KBN(SYS_KBN);
        hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
        hdr.setSWK_KSN_KBN(0);
        hdr.setSWK_DEN_SYU(slipType);
        hdr.setSWK_DATA_KBN(dataType);

        return slip;
    }

    /**
     * A new converter is created on each call; the cash-flow logic overrides this to produce
     * cash-flow books.
     */
    public SlipToBookConverter getSlipToBookConverter() {
        return new TransferSlipToBookConverter();
    }

    /**
     * Each call builds a fresh layout for the given language code.
     */
    public SlipLayout getLayout(String langCode) throws TException {
        return new TransferSlipLayout(langCode);
    }

    /**
     * Looked up by interface type rather than by name; the cast requires the registered component
     * to implement GLSlipApprove.
     */
    public SlipApprove getSlipApprove() {
        GLSlipApprove logic = (GLSlipApprove) getComponent(GLSlipApprove.class);
        return logic;
    }

}
