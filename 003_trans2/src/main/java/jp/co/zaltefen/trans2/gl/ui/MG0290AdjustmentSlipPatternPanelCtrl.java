/*
 * Adapts the shared slip-pattern controller to adjustment slips that can be booked either to the
 * own book or to IFRS, each with its own slip type. initSlipType loads both types for the company
 * and fails if either is missing; the pattern search, unlocking, dispatch and header reflection
 * all dereference those two fields, so they rely on it having succeeded. On load the header's data
 * kind selects the radio button, and on save the selected book decides the slip type names, data
 * kind and account book written to the header and to every detail line.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipPatternExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * GL調整伝票パターン登録パネル制御クラス
 */
public class MG0290AdjustmentSlipPatternPanelCtrl extends TSlipPatternPanelCtrl {

    /** このクラスが保持するビュー */
    protected MG0290AdjustmentSlipPatternPanel mainView = (MG0290AdjustmentSlipPatternPanel) super.mainView;

    /** 自社用伝票タイプ */
    protected SlipType ownSlipType;

    /** IFRS用伝票タイプ */
    protected SlipType ifrsSlipType;

    @Override
    protected TSlipPanel createMainView() {
        return new MG0290AdjustmentSlipPatternPanel();
    }

    @Override
    protected String getSlipTypeNo() {
        return "013";
    }

    /**
     * 調整伝票(自社用)
     * @return 伝票種類コード
     */
    protected String getOwnSlipTypeNo() {
        return "017";
    }

    /**
     * 調整伝票(IFRS用)
     * @return 伝票種類コード
     */
    protected String getIfrsSlipTypeNo() {
        return "016";
    }

    /*
     * (非 Javadoc)
     * @see
     * jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl#initSlipType
     * ()
     */
    @Override
    protected void initSlipType() throws TException {
        // 親
        super.initSlipType();

        String ownCode = getOwnSlipTypeNo();
        String ifrsCode = getIfrsSlipTypeNo();

        SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCode(new String[] { ownCode, ifrsCode });

        // Both types come back from one query filtered by company and the two codes; the loop
        // matches each by code, so list order does not matter and unmatched entries are ignored.
        List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", new Object[] { condition });

        for (SlipType type : typeList) {
            if (ifrsCode.equals(type.getCode())) {
                ifrsSlipType = type;
            } else if (ownCode.equals(type.getCode())) {
                ownSlipType = type;
            }
        }

        // A missing type raises I00128 with the missing code, the own type being checked first.
        if (ownSlipType == null) {
            throw new TException("I00128", new Object[] { ownCode });
        }
        if (ifrsSlipType == null) {
            throw new TException("I00128", new Object[] { ifrsCode });
        }
    }

    @Override
    protected Class getManagerClass() {
        return InputGLSlipManager.class;
    }

    @Override
    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.TransferSlip;
    }

    /*
     * (非 Javadoc)
     * @see
     * jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl#createPatternSearchCtrl
     * ()
     */
    @Override
    protected TSlipPatternSearchCtrl createPatternSearchCtrl() {
        TSlipPatternSearchCtrl ctrl = new TSlipPatternSearchCtrl(mainView);
        // Codes and data kinds are passed in the same IFRS-then-own order, so positions in the two
        // arrays correspond.
        ctrl.setSlipType(new String[] { ifrsSlipType.getCode(), ownSlipType.getCode() });
        ctrl.setDataKind(new String[] { ifrsSlipType.getDataType(), ownSlipType.getDataType() });
        return ctrl;
    }

    @Override
    protected void dispatch() {
        // 親
        super.dispatch();

        SWK_HDR hdr = slip.getHeader();

        // 帳簿区分
        boolean isIFRS = ifrsSlipType.getDataType().equals(hdr.getSWK_DATA_KBN());
        mainView.setSelectIFRS(isIFRS);
    }

    @Override
    protected void reflectHeader(SWK_HDR hdr) {
        // Taken before the parent call, from the header as passed in; a header without an input
        // date is treated as a new pattern.
        boolean isNew = (hdr.getINP_DATE() == null);

        // 親
        super.reflectHeader(hdr);

        SlipType slipType = mainView.isSelectedIFRS() ? ifrsSlipType : ownSlipType;

        // 種類
        hdr.setSWK_DEN_SYU_NAME(slipType.getName());
        hdr.setSWK_DEN_SYU_NAME_S(slipType.getNames());
        hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());
        String syu = Util.avoidNull(hdr.getSWK_DEN_SYU());
        // Type code and system division are replaced only for new patterns or ones already typed
        // 016 or 017; an existing header typed 013 keeps 013, while its type names above and data
        // kind below still follow the selected book.
        if (isNew || "016".equals(syu) || "017".equals(syu)) {
            hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
            hdr.setSWK_DEN_SYU(slipType.getCode());
        }

        // 帳簿
        hdr.setSWK_DATA_KBN(slipType.getDataType());
        hdr.setAccountBook(mainView.isSelectedIFRS() ? AccountBook.IFRS : AccountBook.OWN);
    }

    /*
     * (非 Javadoc)
     * @see
     * jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternPanelCtrl#reflectDetails
     * ()
     */
    @Override
    protected void reflectDetails() {
        // 親
        super.reflectDetails();

        // 帳簿
        AccountBook accountBook = mainView.isSelectedIFRS() ? AccountBook.IFRS : AccountBook.OWN;
        // After this loop every detail line carries the same book as the header.
        for (SWK_DTL dtl : slip.getDetails()) {
            dtl.setAccountBook(accountBook);
        }
    }

    @Override
    protected void clearComponents() {
        // 親
        super.clearComponents();

        // 帳簿区分
        mainView.setSelectIFRS(false);
    }

    public TExclusiveControlMethod getExclusiveControlMethod() {
        // The lock scope covers both adjustment types, IFRS first, the same order used for the
        // pattern search.
        return new SlipPatternExclusiveControlMethod(getProgramInfo(), new String[] { getIfrsSlipTypeNo(),
                getOwnSlipTypeNo() });
    }

    /**
     * すべて除去
     */
    @Override
    protected void unlockAll() {
        try {
            List<String> slipTypes = new ArrayList<String>(2);
            slipTypes.add(ownSlipType.getCode());
            slipTypes.add(ifrsSlipType.getCode());

            // Failures go to errorHandler instead of being thrown, so callers of unlockAll see no
            // exception.
            request(getManagerClass(), "unlockPatternAll", new Object[] { slipTypes });

        } catch (TException ex) {
            errorHandler(ex);
        }
    }

}
