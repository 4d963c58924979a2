/*
 * Manages data imported from another system: it stores CSV-converted rows through OtherSystemDao,
 * lists, deletes and exports them, and turns them into journal slips. importCSV converts a file
 * with OtherSystemDataConverter and passes the result to takeInData, which enters each row.
 * acceptData runs the checker, has the DAO build slips from the data, registers every built slip
 * through SlipManager, and only then deletes the imported data, returning the registered slip
 * numbers. Slips whose data division is estimate are built by the reversing logic instead of
 * SlipManager.buildSlip. Every collaborator is fetched with getComponent on each call, and the
 * class declares no fields of its own.
 */
package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.define.DataDivision;
import jp.co.zaltefen.trans2.gl.excel.OtherSystemErrorListExcel;
import jp.co.zaltefen.trans2.gl.model.slip.ReversingSlipLogic;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * 他システム取込データ
 */
public class OtherSystemServiceManagerImpl extends TModel implements OtherSystemServiceManager {

    /**
     * 他システムの取込データを取得.
     * 
     * @param condition Condition
     * @return OtherSystemData.
     * @throws TException
     */
    @Override
    public List<? extends OtherSystemData> get(String condition) throws TException {
        OtherSystemDao dao = getOtherSystemDao();

        return dao.get(condition);
    }

    /**
     * CSVを取り込む
     * 
     * @param inputFile csvファイル
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     * @throws Exception その他の例外
     */
    @Override
    public void importCSV(File inputFile) throws TErroneousOtherSystemDataException, Exception {
        OtherSystemDataConverter converter = (OtherSystemDataConverter) getComponent(OtherSystemDataConverter.class);
        // A TErroneousOtherSystemDataException from the converter propagates out, so takeInData is
        // never reached and no row is entered.
        List<? extends OtherSystemData> list = converter.toOtherSystemData(inputFile);
        takeInData(list);
    }

    /**
     * CSVから変換済みのOtherSystemDataを受け取り、取り込む
     *
     * @param otherSystemData OtherSystemDataの配列
     * @throws TException
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     */
    @Override
    public void takeInData(List<? extends OtherSystemData> otherSystemData) throws TErroneousOtherSystemDataException,
            TException {
        OtherSystemDao dao = getOtherSystemDao();

        // Rows are entered one at a time in list order, and an empty list enters nothing. If entry
        // throws partway, the rows entered before it are not removed here.
        for (OtherSystemData data : otherSystemData) {
            dao.entry(data);
        }
    }

    /**
     * 他システムの取込データを削除.
     * 
     * @param otherSystemData OtherSystemData.
     * @throws TException
     */
    @Override
    public void delete(OtherSystemData otherSystemData) throws TException {
        OtherSystemDao dao = getOtherSystemDao();
        dao.delete(otherSystemData);
    }

    /**
     * 他システムの取込データを削除.
     * 
     * @param otherSystemData OtherSystemData.
     * @throws TException
     */
    @Override
    public void delete(List<? extends OtherSystemData> otherSystemData) throws TException {
        OtherSystemDao dao = getOtherSystemDao();

        // Rows are deleted one per DAO call in list order, and an empty list deletes nothing.
        for (OtherSystemData data : otherSystemData) {
            dao.delete(data);
        }
    }

    /**
     * 取込データを受け入れる
     * 
     * @param otherSystemData OtherSystemData.
     * @return 伝票番号のリスト
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     * @throws TException
     */
    @Override
    public List<String> acceptData(OtherSystemData otherSystemData) throws TErroneousOtherSystemDataException,
            TException {

        // 取込データのつじつまチェック
        check(otherSystemData);

        // 取込データから伝票形式に変換
        List<Slip> slips = getSlips(otherSystemData);

        // By this point check has passed and the slips have been converted. The imported data is
        // deleted only after every built slip has been entered, so a failure in check or in
        // conversion leaves the data in place.
        SlipManager sm = (SlipManager) getComponent(SlipManager.class);
        SlipTypeManager stm = (SlipTypeManager) getComponent(SlipTypeManager.class);
        // The slip type is looked up once from the company code and slip type code of the imported
        // data. It then decides renumbering for every slip in the list.
        SlipType slipType = stm.get(otherSystemData.getCompanyCode(), otherSystemData.getSlipTypeCode());

        // 伝票を登録
        List<String> slilpNoList = new ArrayList<String>();

        for (Slip slip : slips) {

            // 新規採番の場合は伝票番号をクリア
            if (slipType.isTakeNewSlipNo()) {
                // This is done before buildSlip, so the slip handed to it carries a null header
                // number.
                slip.getHeader().setSWK_DEN_NO(null);
            }

            // ISlip化
            List<Slip> builtSlips = buildSlip(sm, slip);

            // 各々ISlip化された伝票を登録
            for (Slip builtSlip : builtSlips) {

                // 登録処理
                builtSlip.getHeader().setSWK_UPD_CNT(0);

                // Details may be null. The guard lets a slip that has only a header still be
                // entered.
                if (builtSlip.getDetails() != null) {
                    for (SWK_DTL dtl : builtSlip.getDetails()) {
                        dtl.setSWK_UPD_CNT(0);
                    }
                }

                // The update count is reset to 0 on the header and on every detail before entry.
                sm.entry(builtSlip);
                // One number is added per built slip, not per converted slip. If an estimate slip
                // builds into two slips, it adds two numbers.
                slilpNoList.add(builtSlip.getSlipNo());
            }
        }

        // データを削除
        delete(otherSystemData);

        // If getSlips returned no slips, the list is empty, but the imported data has still been
        // deleted.
        return slilpNoList;
    }

    /**
     * ISlip化処理
     * 
     * @param sm SlipManager
     * @param slip Slip
     * @return ISlip配列
     * @throws TException
     */
    protected List<Slip> buildSlip(SlipManager sm, Slip slip) throws TException {

        String dataKbn = slip.getHeader().getSWK_DATA_KBN();

        // equals is called on the constant, so a null division from getDataDivision simply takes
        // the else branch.
        if (DataDivision.ESTIMATE.equals(DataDivision.getDataDivision(dataKbn))) {
            // データ区分が「見積」の場合は洗替対象の伝票として作成
            // 翌月初日をセット
            Date reverseDate = DateUtil.getFirstDate(DateUtil.addMonth(slip.getSlipDate(), 1));
            // The reverse date is one month added to the slip date, then the first date of that
            // result. It is stored on the slip before the reversing logic builds from it.
            slip.setReverseDate(reverseDate);

            return getReversingSlipLogic(slip).buildSlip(slip);

        } else {
            // その他の場合はそのまま出力
            return sm.buildSlip(slip);
        }
    }

    /**
     * 洗替ロジック(ISlipを構築する)設定
     * 
     * @param slip Slip
     * @return SlipLogic
     */
    public SlipLogic getReversingSlipLogic(Slip slip) {
        // The logic is set up with this slip's type and data division on every call, so it must be
        // requested again for each slip.
        SlipLogic logic = (SlipLogic) getComponent(ReversingSlipLogic.class);
        logic.setSlipType(slip.getSlipType());
        logic.setDataType(slip.getHeader().getSWK_DATA_KBN());
        return logic;
    }

    /**
     * つじつまチェック
     * 
     * @param otherSystemData OtherSystemData.
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     * @throws TException
     */
    protected void check(OtherSystemData otherSystemData) throws TErroneousOtherSystemDataException, TException {
        OtherSystemDataChecker checker = (OtherSystemDataChecker) getComponent(OtherSystemDataChecker.class);
        checker.check(otherSystemData);
    }

    /**
     * 取込データをもとに伝票を生成
     * 
     * @param otherSystemData OtherSystemData.
     * @return 伝票リスト
     * @throws TException
     */
    protected List<Slip> getSlips(OtherSystemData otherSystemData) throws TException {

        OtherSystemDao dao = getOtherSystemDao();

        return dao.getSlips(otherSystemData);
    }

    /**
     * エラー一覧のExcelを出力
     * 
     * @param errorData エラー一覧
     * @return Excelのバイト列
     * @throws TException
     */
    @Override
    public byte[] getErrorListExcel(List<TErroneousOtherSystemDataException.ErrorContent> errorData) throws TException {

        // The layout is built in the current user's language.
        OtherSystemErrorListExcel layout = new OtherSystemErrorListExcel(getUser().getLanguage());

        byte[] data = layout.getExcel(errorData);

        return data;
    }

    /**
     * 他システムの取込(行単位)をcsv形式で取得.
     * 
     * @param data OtherSystemData.
     * @return csv.
     * @throws TException
     */
    @Override
    public byte[] getOtherSystemCsv(OtherSystemData data) throws TException {

        OtherSystemDao dao = getOtherSystemDao();

        return dao.getCsvReport(data);
    }

    /**
     * 存在確認
     * 
     * @param companyCode 会社コード
     * @param slipNo 伝票番号
     * @return true：存在する, false：存在しない
     * @throws TException
     */
    @Override
    public boolean isExists(String companyCode, String slipNo) throws TException {
        OtherSystemDao dao = getOtherSystemDao();
        return dao.isExists(companyCode, slipNo);
    }

    /**
     * @return 他システム取込データ
     */
    protected OtherSystemDao getOtherSystemDao() {
        // Every DAO use in this class goes through this method, so a subclass can override it to
        // supply another DAO.
        return (OtherSystemDao) getComponent(OtherSystemDao.class);
    }

}
