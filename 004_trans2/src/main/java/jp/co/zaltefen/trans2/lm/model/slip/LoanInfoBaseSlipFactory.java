/*
 * Builds journal slips that start from a loan header record. Concrete subclasses implement
 * createSlip and use the helpers here. createHeader fills the slip header from the loan header,
 * the logged-in user and a slip type, and calls setSlipTypeInfo for the type-dependent fields.
 * setDtlParam puts fixed per-line defaults on a detail line. setItemInfo and setGroupItemInfo fill
 * the fields that depend on the account's preferred item. The first takes them from the loan
 * header. The second takes them from the purpose's customer, plus a management-name lookup in the
 * detail line's own company.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR;
import jp.co.zaltefen.trans2.lm.logic.loan.LoanInfo;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfo;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfoCondition;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * 借入起点の伝票作成機能
 */
public abstract class LoanInfoBaseSlipFactory extends SlipFactory {

    /**
     * コンストラクタ
     */
    public LoanInfoBaseSlipFactory() {
    }

    /**
     * 伝票の作成
     * 
     * @param condition 条件
     * @param isGroup true：集約する
     * @return 伝票リスト
     * @throws TException
     */
    public abstract List<Slip> createSlip(LoanInfo condition, boolean isGroup) throws TException;

    /**
     * S_SWK_HDRのパラメータ.
     * 
     * @param slip 伝票
     * @param baseLoan 借入メイン
     * @param type 伝票種別
     * @return 伝票
     */
    public Slip createHeader(Slip slip, LM_LOAN_HDR baseLoan, SlipType type) {
        // S_SWK_HDRのパラメータ設定
        slip.getHeader().setSWK_SEI_NO(baseLoan.getLMH_KARI_NO()); // 8:借入番号
        // The header's trading partner is copied from the loan header without regard to the
        // account. Detail lines decide this per account in setItemInfo.
        slip.getHeader().setSWK_TRI_CODE(baseLoan.getLMH_TRI_CODE()); // 9:金融機関
        slip.getHeader().setSWK_TRI_NAME(baseLoan.getTRI_NAME()); // 9:金融機関

        // This sets the data and update divisions, slip type code, kanji name and system division.
        // It sets the processor only for non-ENTRY states.
        setSlipTypeInfo(slip, type); // 伝票種別


        // Only the kana name is set here, because setSlipTypeInfo already wrote the kanji name.
        slip.getHeader().setSWK_DEN_SYU_NAME_K(type.getNamek()); // 16:伝票種別名(カナ)
        // The requester always comes from getUser(), not from the loan header. The user must carry
        // an employee and a department.
        slip.getHeader().setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode()); // 17:依頼者
        slip.getHeader().setSWK_IRAI_EMP_NAME(getUser().getEmployee().getName()); // 17:依頼者
        slip.getHeader().setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode()); // 18:依頼部門
        slip.getHeader().setSWK_IRAI_DEP_NAME(getUser().getDepartment().getName()); // 18:依頼部門
        // The processor date in setSlipTypeInfo comes from its own getNow() call.
        slip.getHeader().setSWK_IRAI_DATE(getNow()); // 19:依頼日

        slip.getHeader().setSWK_SHR_KBN(0); // 21:支払い区分
        slip.getHeader().setSWK_TUKE_KBN(0); // 22:付款区分

        // Lines built by setDtlParam are also marked BOTH, so header and lines agree.
        slip.getHeader().setAccountBook(AccountBook.BOTH); // 会計区分

        // Only the receiving department code is set here, with no name.
        slip.getHeader().setSWK_UKE_DEP_CODE(baseLoan.getLMH_BMN_CODE()); // 25:受入部門
        slip.getHeader().setSWK_TEK(baseLoan.getLMH_TEK()); // 26:摘要

        // The same Slip instance that was passed in is returned after being mutated in place.
        return slip;
    }

    /**
     * 伝票のヘッダ情報
     * 
     * @param slip 伝票
     * @param type 伝票種別
     */
    public void setSlipTypeInfo(Slip slip, SlipType type) {
        slip.getHeader().setSWK_DATA_KBN(type.getDataType()); // 12:データ区分
        slip.getHeader().setSWK_UPD_KBN(type.getSlipState().value); // データ更新区分

        // For ENTRY-state slips the processor code, name and date are left untouched. Any other
        // state stamps the current user and time.
        if (type.getSlipState() != SlipState.ENTRY) {
            slip.getHeader().setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode()); // 20:処理者
            slip.getHeader().setSWK_SYO_EMP_NAME(getUser().getEmployee().getName()); // 20:処理者
            slip.getHeader().setSWK_SYO_DATE(getNow()); // 20:処理日
        }

        slip.getHeader().setSWK_DEN_SYU_NAME(type.getName()); // 15:伝票種別名(漢字)
        slip.getHeader().setSWK_SYS_KBN(type.getSystemDiv()); // 11:起票システム区分
        slip.getHeader().setSWK_DEN_SYU(type.getCode()); // 10:伝票種別
    }

    /**
     * S_SWK_DTLのパラメータ.
     * 
     * @param debit 貸借
     * @param baseLoan 借入メイン
     */
    public void setDtlParam(SWK_DTL debit, LM_LOAN_HDR baseLoan) {
        // Despite its name, the debit parameter can be any detail line. Currency code and rate are
        // both taken from the loan header.
        debit.setSWK_SEI_NO(baseLoan.getLMH_KARI_NO()); // 借入No
        debit.setSWK_CUR_CODE(baseLoan.getLMH_CUR_CODE()); // 通貨コード
        debit.setSWK_CUR_RATE(baseLoan.getLMH_CUR_RATE()); // 通貨レート
        // The tax amount, rate and inclusive tax are all forced to zero, so the line carries no
        // tax amount whatever the division value.
        debit.setSWK_ZEI_KBN(2); // 外税
        debit.setSWK_ZEI_KIN(BigDecimal.ZERO); // 金額(税金)
        debit.setSWK_ZEI_RATE(BigDecimal.ZERO); // 税率

        // The line description repeats the loan header description that createHeader puts in the
        // header's SWK_TEK.
        debit.setSWK_GYO_TEK(baseLoan.getLMH_TEK()); // 摘要

        debit.setSWK_AUTO_KBN(0); // 自動仕訳区分 0:自動/1：手動
        debit.setSWK_TUKE_KBN(0); // 付款区分 0:配分/1:最大

        debit.setSWK_IN_ZEI_KIN(BigDecimal.ZERO); // 明細税額(内税)

        debit.setSWK_KESI_KBN(0); // 消し込み区分 0:貸借反転してない

        debit.setAccountBook(AccountBook.BOTH); // 会計区分

        // The line is booked in the key currency.
        debit.setCurrencyType(CurrencyType.KEY); // 計上通貨
    }

    /**
     * 勘定科目・消費税・マスタチェックのエンティティ生成.
     * 
     * @param dtl SWK_DTL
     * @param item 科目
     * @param baseLoan 借入メイン
     * @return 貸借情報
     */
    protected SWK_DTL setItemInfo(SWK_DTL dtl, Item item, LM_LOAN_HDR baseLoan) {

        // The account is set first. Every field after it is chosen by the account's preferred
        // item, not by the item itself.
        dtl.setItem(item);

        // Each field below is set to null when the preferred item does not use it. A reused detail
        // line therefore loses any old value instead of keeping it.
        Item preferedItem = item.getPreferedItem();
        dtl.setTax(preferedItem.getConsumptionTax()); // 消費税とか

        // 科目に応じた処理
        dtl.setSWK_TRI_CODE(preferedItem.getClientType() == CustomerType.NONE ? null : baseLoan.getLMH_TRI_CODE()); // 取引先
        // The partner name follows the same rule as the partner code: it is null when the client
        // type is NONE, otherwise it comes from the loan header.
        dtl.setSWK_TRI_NAME(preferedItem.getClientType() == CustomerType.NONE ? null : baseLoan.getTRI_NAME()); // 取引先

        // 科目に応じた処理
        dtl.setSWK_EMP_CODE(preferedItem.isUseEmployee() ? getUser().getEmployee().getCode() : null); // 社員コード
        // The employee is the logged-in user, not anyone recorded on the loan.
        dtl.setSWK_EMP_NAME(preferedItem.isUseEmployee() ? getUser().getEmployee().getName() : null); // 社員コード

        // Management codes and names 1 to 6 come from the loan header only when the matching
        // management slot is used by the account.
        dtl.setSWK_KNR_CODE_1(preferedItem.isUseManagement1() ? baseLoan.getLMH_KNR_CODE_1() : null); // 借入管理1
        dtl.setSWK_KNR_NAME_1(preferedItem.isUseManagement1() ? baseLoan.getKNR_NAME_1() : null); // 借入管理1
        dtl.setSWK_KNR_CODE_2(preferedItem.isUseManagement2() ? baseLoan.getLMH_KNR_CODE_2() : null); // 借入管理2
        dtl.setSWK_KNR_NAME_2(preferedItem.isUseManagement2() ? baseLoan.getKNR_NAME_2() : null); // 借入管理2
        dtl.setSWK_KNR_CODE_3(preferedItem.isUseManagement3() ? baseLoan.getLMH_KNR_CODE_3() : null); // 借入管理3
        dtl.setSWK_KNR_NAME_3(preferedItem.isUseManagement3() ? baseLoan.getKNR_NAME_3() : null); // 借入管理3
        dtl.setSWK_KNR_CODE_4(preferedItem.isUseManagement4() ? baseLoan.getLMH_KNR_CODE_4() : null); // 借入管理4
        dtl.setSWK_KNR_NAME_4(preferedItem.isUseManagement4() ? baseLoan.getKNR_NAME_4() : null); // 借入管理4

        dtl.setSWK_KNR_NAME_5(preferedItem.isUseManagement5() ? baseLoan.getKNR_NAME_5() : null); // 借入管理5
        dtl.setSWK_KNR_CODE_5(preferedItem.isUseManagement5() ? baseLoan.getLMH_KNR_CODE_5() : null); // 借入管理5
        dtl.setSWK_KNR_CODE_6(preferedItem.isUseManagement6() ? baseLoan.getLMH_KNR_CODE_6() : null); // 借入管理6
        dtl.setSWK_KNR_NAME_6(preferedItem.isUseManagement6() ? baseLoan.getKNR_NAME_6() : null); // 借入管理6

        // The same dtl instance is returned.
        return dtl;
    }

    /**
     * 借入起点の伝票グループ会社部分.
     * 
     * @param dtl SWK_DTL
     * @param item 科目
     * @param baseLoan 借入メイン
     * @param purpose 仕訳条件
     * @return 貸借情報
     * @throws TException
     */
    protected SWK_DTL setGroupItemInfo(SWK_DTL dtl, Item item, LM_LOAN_HDR baseLoan, Purpose purpose)
            throws TException {

        // This differs from setItemInfo in two ways. The partner comes from the purpose's
        // customer, and the management names are looked up in the detail line's company instead of
        // being taken from the loan header.
        dtl.setItem(item);
        dtl.setTax(item.getPreferedItem().getConsumptionTax()); // 消費税

        // 科目に応じた処理
        dtl.setSWK_TRI_CODE(item.getPreferedItem().getClientType() == CustomerType.NONE ? null : purpose
            .getCustomerBean().getCode());
        // The purpose must have a customer bean whenever the account's client type is not NONE.
        dtl.setSWK_TRI_NAME(item.getPreferedItem().getClientType() == CustomerType.NONE ? null : purpose
            .getCustomerBean().getName());

        // 科目に応じた処理
        dtl.setSWK_EMP_CODE(item.getPreferedItem().isUseEmployee() ? getUser().getEmployee().getCode() : null); // 社員コード
        dtl.setSWK_EMP_NAME(item.getPreferedItem().isUseEmployee() ? getUser().getEmployee().getName() : null); // 社員コード

        // The lookup is keyed on dtl.getKAI_CODE(), so the line's company code must be set before
        // this method is called.
        LmManagementInfoCondition condition = new LmManagementInfoCondition();
        condition.setCompany(dtl.getKAI_CODE());
        condition.setMana1_code(baseLoan.getLMH_KNR_CODE_1());
        condition.setMana2_code(baseLoan.getLMH_KNR_CODE_2());
        condition.setMana3_code(baseLoan.getLMH_KNR_CODE_3());
        condition.setMana4_code(baseLoan.getLMH_KNR_CODE_4());
        condition.setMana5_code(baseLoan.getLMH_KNR_CODE_5());
        condition.setMana6_code(baseLoan.getLMH_KNR_CODE_6());
        // The lookup runs once, even when the account uses no management slot. Its names are read
        // only for the slots the account uses.
        LmManagementInfo info = getManagementInfo(condition);

        // Codes still come from the loan header. Only the names come from the company-specific
        // lookup result.
        dtl.setSWK_KNR_CODE_1(item.getPreferedItem().isUseManagement1() ? baseLoan.getLMH_KNR_CODE_1() : null); // 借入管理1
        dtl.setSWK_KNR_NAME_1(item.getPreferedItem().isUseManagement1() ? info.getMana1_name() : null); // 借入管理1
        dtl.setSWK_KNR_CODE_2(item.getPreferedItem().isUseManagement2() ? baseLoan.getLMH_KNR_CODE_2() : null); // 借入管理2
        dtl.setSWK_KNR_NAME_2(item.getPreferedItem().isUseManagement2() ? info.getMana2_name() : null); // 借入管理2
        dtl.setSWK_KNR_CODE_3(item.getPreferedItem().isUseManagement3() ? baseLoan.getLMH_KNR_CODE_3() : null); // 借入管理3
        dtl.setSWK_KNR_NAME_3(item.getPreferedItem().isUseManagement3() ? info.getMana3_name() : null); // 借入管理3
        dtl.setSWK_KNR_CODE_4(item.getPreferedItem().isUseManagement4() ? baseLoan.getLMH_KNR_CODE_4() : null); // 借入管理4
        dtl.setSWK_KNR_NAME_4(item.getPreferedItem().isUseManagement4() ? info.getMana4_name() : null); // 借入管理4

        dtl.setSWK_KNR_NAME_5(item.getPreferedItem().isUseManagement5() ? info.getMana5_name() : null); // 借入管理5名
        dtl.setSWK_KNR_CODE_5(item.getPreferedItem().isUseManagement5() ? baseLoan.getLMH_KNR_CODE_5() : null); // 借入管理5
        dtl.setSWK_KNR_CODE_6(item.getPreferedItem().isUseManagement6() ? baseLoan.getLMH_KNR_CODE_6() : null); // 借入管理6
        dtl.setSWK_KNR_NAME_6(item.getPreferedItem().isUseManagement6() ? info.getMana6_name() : null); // 借入管理6

        // The same dtl instance is returned, mutated in place.
        return dtl;
    }
}
