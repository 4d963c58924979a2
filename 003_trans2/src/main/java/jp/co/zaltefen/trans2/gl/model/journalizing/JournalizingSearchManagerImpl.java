/*
 * Serves the journal search screens: it reads group, series, option, master and saved
 * search-condition data, saves and deletes saved condition sets and their column layouts, and
 * builds Excel output from stored search results. Most methods fetch a JournalizingSearchGetter
 * and the DAOs they need with getComponent on each call, then pass it values read from the
 * JournalizingSearchGetterCondition, so this class keeps no lookup results between calls. The
 * column-layout writes use the sejColDao field instead, which must be injected through its setter
 * before insertSejColTbl runs. The Excel methods load the session user's result rows through
 * getListObject, turn each row into display strings with formatListData via convertList, and hand
 * the rows to a report logic that returns the workbook bytes. detailToString and mappingDetail
 * convert one SWK_DTL to text and build one from a JDBC row.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.excel.JournalizingItemSelectionsExcelLogic;
import jp.co.zaltefen.trans2.gl.excel.JournalizingSummaryExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

public class JournalizingSearchManagerImpl extends TModel implements JournalizingSearchManager {

    /**
     * Injected through setSejColDao and used only by insertSejColTbl and deleteSejColTblData; the
     * other methods that touch column layouts look up their own SEJ_COL_TBLDao with getComponent.
     */
    protected SEJ_COL_TBLDao sejColDao;

    public void setSejColDao(SEJ_COL_TBLDao sejColDao) {
        this.sejColDao = sejColDao;
    }

    public List<JournalizingSearch> responseInitData(JournalizingSearchGetterCondition condition) {

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        GRP_TBLDao GRP_TBL = (GRP_TBLDao) getComponent(GRP_TBLDao.class);

        List<JournalizingSearch> list = logic.getGrpData(GRP_TBL);

        return list;
    }

    /**
     * Builds a slash-separated text of the instance fields of one SWK_DTL by reflection, skipping
     * static and final fields and writing a null field as the word null. BigDecimal values use
     * toPlainString so no exponent appears, for example 1E+3 is written as 1000. Date and double
     * fields go through the shared date and decimal formatters, and all other types go through
     * Util.avoidNullNT. Any reflection or formatting failure is rethrown unchecked as
     * TRuntimeException with code E00009.
     */
    public static String detailToString(SWK_DTL dtl) {

        try {

            StringBuilder buff = new StringBuilder();

            Class clazz = SWK_DTL.class;
            Field[] declaredFields = clazz.getDeclaredFields();

            for (Field field : declaredFields) {

                if (buff.length() != 0) {
                    buff.append("/");
                }

                // Needed because the fields are read directly rather than through getters; without
                // it field.get throws IllegalAccessException for a field that is not public.
                field.setAccessible(true);

                int modif = field.getModifiers();
                if (Modifier.isStatic(modif) || Modifier.isFinal(modif)) {
                    continue;
                }

                Class type = field.getType();
                // field.get boxes primitive values, which is why the double branch below can cast
                // the value to Double.
                Object value = field.get(dtl);

                if (value == null) {

                    buff.append("null");

                } else if (BigDecimal.class.equals(type)) {

                    buff.append(((BigDecimal) value).toPlainString());

                } else if (Date.class.equals(type)) {

                    buff.append(DateUtil.toYMDHMSString((Date) value));

                } else if (double.class.equals(type)) {

                    buff.append(DecimalUtil.doubleToString((Double) value));

                } else {

                    buff.append(Util.avoidNullNT(value));
                }
            }

            return buff.toString();

        } catch (Exception ex) {

            throw new TRuntimeException(ex, "E00009");
        }
    }

    /**
     * Copies the current result-set row into a new SWK_DTL by column name, so the query feeding it
     * must select every listed column or the getter throws SQLException. Integer columns read with
     * getInt come back as 0 when the database value is NULL, while string, date and decimal
     * columns stay null. The caller owns the cursor; this method reads only the current row and
     * does not advance it.
     */
    protected SWK_DTL mappingDetail(ResultSet rs) throws Exception {

        SWK_DTL dtl = new SWK_DTL();

        dtl.setKAI_CODE(rs.getString("KAI_CODE"));
        dtl.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
        dtl.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
        dtl.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO"));
        dtl.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
        dtl.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
        dtl.setSWK_NENDO(rs.getInt("SWK_NENDO"));
        dtl.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));
        dtl.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
        dtl.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));
        dtl.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
        dtl.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
        dtl.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
        dtl.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
        dtl.setSWK_ZEI_KBN(rs.getInt("SWK_ZEI_KBN"));
        dtl.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
        dtl.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));
        dtl.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
        dtl.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));
        dtl.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
        dtl.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
        dtl.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
        dtl.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
        dtl.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
        dtl.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
        dtl.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
        dtl.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
        dtl.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
        dtl.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
        dtl.setSWK_HM_1(rs.getString("SWK_HM_1"));
        dtl.setSWK_HM_2(rs.getString("SWK_HM_2"));
        dtl.setSWK_HM_3(rs.getString("SWK_HM_3"));
        dtl.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));
        dtl.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
        dtl.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
        dtl.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
        dtl.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
        dtl.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
        dtl.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
        dtl.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
        dtl.setINP_DATE(rs.getDate("INP_DATE"));
        dtl.setUPD_DATE(rs.getDate("UPD_DATE"));
        dtl.setPRG_ID(rs.getString("PRG_ID"));
        dtl.setUSR_ID(rs.getString("USR_ID"));
        dtl.setSWK_K_KAI_CODE(rs.getString("SWK_K_KAI_CODE"));
        dtl.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
        dtl.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
        dtl.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
        dtl.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));
        dtl.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
        dtl.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));
        dtl.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));
        dtl.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));
        dtl.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));
        dtl.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));
        dtl.setSWK_SOUSAI_GYO_NO(rs.getInt("SWK_SOUSAI_GYO_NO"));
        dtl.setHAS_DATE(rs.getDate("HAS_DATE"));
        dtl.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
        dtl.setSWK_EST_DEN_NO(rs.getString("SWK_EST_DEN_NO"));
        dtl.setSWK_STL_DEN_NO(rs.getString("SWK_STL_DEN_NO"));
        dtl.setSWK_MAE_DEN_NO(rs.getString("SWK_MAE_DEN_NO"));
        dtl.setSWK_MAE_GYO_NO(rs.getInt("SWK_MAE_GYO_NO"));

        return dtl;
    }

    /**
     * Fetches the series rows for one group, with the group code passed through Util.avoidNull
     * before the lookup.
     */
    public List<SER_TBL> responseGroupData(JournalizingSearchGetterCondition condition) {

        String grpCode = Util.avoidNull(condition.getGroupCode());
        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        SER_TBLDao serTblDao = (SER_TBLDao) getComponent(SER_TBLDao.class);

        return logic.getSerData(grpCode, serTblDao);
    }

    /**
     * Reads code and name pairs from the table and columns named in the condition, for the
     * condition's company. The company must be set on the condition, because its code is read
     * without a null check.
     */
    public List responseMasterData(JournalizingSearchGetterCondition condition) throws TException {
        String compCode = condition.getCompany().getCode();
        String table = Util.avoidNull(condition.getTableName());
        String codeColumn = Util.avoidNull(condition.getCodeColumn());
        String nameColumn = Util.avoidNull(condition.getNameColumn());

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        return logic.getMasterData(compCode, table, codeColumn, nameColumn);
    }

    /**
     * Fetches the option rows for one group and series pair; both codes go through Util.avoidNull
     * first.
     */
    public List<OPT_TBL> responseOptionData(JournalizingSearchGetterCondition condition) {

        String grpCode = Util.avoidNull(condition.getGroupCode());
        String serCode = Util.avoidNull(condition.getSerCode());

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        OPT_TBLDao optionDao = (OPT_TBLDao) getComponent(OPT_TBLDao.class);

        return logic.getOptionData(grpCode, serCode, optionDao);
    }

    /**
     * Searches saved condition headers by code and name, both passed through Util.avoidNull;
     * responseSejMstList below passes its code to the getter as given.
     */
    public List<JournalizingSearch> responseSejMst(JournalizingSearchGetterCondition condition) {

        String argSejCode = condition.getArgSejCode();
        String argSejName = condition.getArgSejName();

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        SEJ_MSTDao sejMstDao = (SEJ_MSTDao) getComponent(SEJ_MSTDao.class);

        return logic.getSejMst(Util.avoidNull(argSejCode), Util.avoidNull(argSejName), sejMstDao);
    }

    public List<SEJ_MST> responseSejMstList(JournalizingSearchGetterCondition condition) {

        String argSejCode = condition.getArgSejCode();

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        SEJ_MSTDao sejMstDao = (SEJ_MSTDao) getComponent(SEJ_MSTDao.class);

        List<SEJ_MST> list = logic.getSejMstList(argSejCode, sejMstDao);

        return list;
    }

    /**
     * Rebuilds every saved condition line from the posted data, then inserts the set or updates
     * the one stored under condition.getCode(), as condition.isEntry() decides. Each dataList
     * entry is split by StringUtil.toArrayFromHTMLEscapeString into at least eleven values in a
     * fixed order. A shorter entry throws ArrayIndexOutOfBoundsException, and non-numeric text in
     * position 1, 3, 6, 8 or 9 throws NumberFormatException. Either failure happens while the list
     * is being built, before the getter writes anything.
     */
    public void entrySEJ(JournalizingSearchGetterCondition condition) throws TException {

        String argSejCode = condition.getCode();

        List<SEJ_MST> list = new LinkedList<SEJ_MST>();

        String[] dataList = condition.getDataList();

        for (int i = 0; i < dataList.length; i++) {
            String[] value = StringUtil.toArrayFromHTMLEscapeString(dataList[i]);

            SEJ_MST jourSear = new SEJ_MST();
            jourSear.setSEJ_CODE(value[0]);
            jourSear.setSEJ_SEQ(Integer.parseInt(value[1]));
            jourSear.setSEJ_NAME(value[2]);
            jourSear.setSEJ_LEFT_SIGN(Integer.parseInt(value[3]));
            jourSear.setSEJ_GRP_CODE(value[4]);
            jourSear.setSEJ_SER_CODE(value[5]);
            jourSear.setSEJ_SIGN_KBN(Integer.parseInt(value[6]));
            // Value 7 fills both SEJ_DATA and SEJ_SER_DATA, so the two always start out equal.
            jourSear.setSEJ_DATA(value[7]);
            jourSear.setSEJ_SER_DATA(value[7]);
            jourSear.setSEJ_RIGHT_SIGN(Integer.parseInt(value[8]));
            jourSear.setSEJ_END(Integer.parseInt(value[9]));
            // Each line gets its own current-date stamp, while the user id comes from the posted
            // data at position 10, not from the session.
            jourSear.setINP_DATE(Util.getCurrentDate());
            jourSear.setUSR_ID(value[10]);

            list.add(jourSear);
        }

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        SEJ_MSTDao sejMstDao = (SEJ_MSTDao) getComponent(SEJ_MSTDao.class);

        SEJ_COL_TBLDao dao = (SEJ_COL_TBLDao) getComponent(SEJ_COL_TBLDao.class);

        // Only the update path is also given the column-layout DAO.
        if (condition.isEntry()) {
            logic.insertSEJ(argSejCode, list, sejMstDao);
        } else {
            logic.updateSEJ(argSejCode, list, sejMstDao, dao);
        }
    }

    /**
     * Deletes the saved condition set named by condition.getCode(), passing both the header DAO
     * and the column-layout DAO to the getter logic.
     */
    public void deleteSEJ(JournalizingSearchGetterCondition condition) {

        String argSejCode = condition.getCode();

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        SEJ_MSTDao sejMstDao = (SEJ_MSTDao) getComponent(SEJ_MSTDao.class);

        SEJ_COL_TBLDao dao = (SEJ_COL_TBLDao) getComponent(SEJ_COL_TBLDao.class);

        logic.deleteSEJ(argSejCode, sejMstDao, dao);
    }

    /**
     * Loads the stored search result rows for one company and user. The Excel methods pass the
     * session's company and user codes, and convertList casts each returned element to T_GL0360.
     */
    protected List getListObject(String kaiCode, String userCode) throws TException {

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        return logic.getDataList(kaiCode, userCode);
    }

    /**
     * Delegates the whole search to the getter logic, which receives the condition as it came in.
     */
    public List searchResultInit(JournalizingSearchGetterCondition condition) throws TException {

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        return logic.makeData(condition);
    }

    /**
     * Returns the column layout for a saved condition set and summary kind. When
     * Util.isNullOrEmpty reports the getter's result as empty, the method returns null rather than
     * an empty list, so callers must handle null.
     */
    public List getSejColData(JournalizingSearchGetterCondition condition) {

        JournalizingSearchGetter logic = (JournalizingSearchGetter) getComponent(JournalizingSearchGetter.class);

        String strSejCode = condition.getStrSejCode();
        String strSumKbn = condition.getStrSumKbn();

        SEJ_COL_TBLDao dao = (SEJ_COL_TBLDao) getComponent(SEJ_COL_TBLDao.class);

        List list = null;

        if (!Util.isNullOrEmpty(logic.getSejColTblData(strSejCode, strSumKbn, dao))) {
            list = logic.getSejColTblData(strSejCode, strSumKbn, dao);
        }

        return list;
    }

    /**
     * Formats each T_GL0360 row in place and then adds the row's Excel form to the result.
     * Formatting runs first so that toObjectArrayForExcel already sees the display strings. Every
     * element must be a T_GL0360 or a ClassCastException is thrown, and an empty input gives an
     * empty list.
     */
    protected List<List> convertList(List listSearchData, int point) {
        ArrayList<List> listData = new ArrayList<List>();
        Iterator dpkSskIte = listSearchData.iterator();
        while (dpkSskIte.hasNext()) {
            T_GL0360 jzList = (T_GL0360) dpkSskIte.next();
            formatListData(jzList, point);
            listData.add(jzList.toObjectArrayForExcel());
        }
        return listData;
    }

    /**
     * Rewrites the raw values of one result row as display strings in place, using the session
     * user's language for every word. Rates are always rounded to 4 digits, base amounts to
     * baseDigit, transaction-currency amounts to cureDigit, tax amounts to the caller's point, and
     * header entered amounts to the header's own digit counts. Coded flags are replaced by
     * localized words. A value that matches none of the listed codes is left unchanged, except for
     * the data kind, KSN and SHR flags, which always get rewritten.
     */
    protected void formatListData(T_GL0360 jzList, int point) {

        String lang = getUser().getLanguage();

        // baseDigit falls back to the caller's point when the row has no company-currency digit
        // count: with point 2 and CMP_CUR_MST empty it is 2, and with CMP_CUR_MST "0" it is 0.
        // Non-numeric text throws NumberFormatException.
        int baseDigit = Util.isNullOrEmpty(jzList.getCMP_CUR_MST()) ? point : Integer
            .parseInt(jzList.getCMP_CUR_MST());
        // cureDigit falls back to 0, so a row with no transaction-currency digit count shows its
        // foreign amounts with no decimals.
        int cureDigit = Util.isNullOrEmpty(jzList.getSWK_CUR_MST()) ? 0 : Integer
            .parseInt(jzList.getSWK_CUR_MST());
        int hdrDigit = jzList.getHDR_IN_DEC_KETA();
        int hdrKariDigit = jzList.getHDR_KARI_DEC_KETA();

        jzList.setSWK_CUR_RATE(NumberFormatUtil.formatNumber(jzList.getSWK_CUR_RATE(), 4));
        jzList.setSWK_OC_IN_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_OC_IN_KIN(), cureDigit));
        jzList.setSWK_OC_IN_ZEI_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_OC_IN_ZEI_KIN(), cureDigit));
        jzList.setSWK_OC_ZEI_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_OC_ZEI_KIN(), point));
        jzList.setSWK_OC_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_OC_KIN(), baseDigit));
        jzList.setHEAD_SWK_CUR_RATE(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_CUR_RATE(), 4));
        jzList.setHEAD_SWK_IN_SIHA_KIN(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_IN_SIHA_KIN(), hdrDigit));
        jzList.setHEAD_SWK_SIHA_KIN(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_SIHA_KIN(), baseDigit));
        jzList.setHEAD_SWK_KARI_CUR_RATE(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_KARI_CUR_RATE(), 4));
        jzList.setHEAD_SWK_IN_KARI_KIN(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_IN_KARI_KIN(), hdrKariDigit));
        jzList.setHEAD_SWK_KARI_KIN(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_KARI_KIN(), baseDigit));
        jzList.setHEAD_SWK_IN_KEIHI_KIN(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_IN_KEIHI_KIN(), hdrDigit));
        jzList.setHEAD_SWK_KEIHI_KIN(NumberFormatUtil.formatNumber(jzList.getHEAD_SWK_KEIHI_KIN(), baseDigit));

        // Only one side keeps its amounts: for flag "0" the DR amounts are formatted and the CR
        // amounts blanked, and for "1" it is the other way round. Any other flag value leaves
        // every DR and CR amount unformatted and the flag itself unchanged.
        if ("0".equals(jzList.getSWK_DC_KBN())) {

            jzList.setSWK_DC_KBN(MessageUtil.getWord(lang, "C00080"));

            jzList.setSWK_DR_IN_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_DR_IN_KIN(), cureDigit));
            jzList.setSWK_CR_IN_KIN("");
            jzList.setSWK_DR_IN_ZEI_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_DR_IN_ZEI_KIN(), cureDigit));
            jzList.setSWK_DR_ZEI_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_DR_ZEI_KIN(), point));
            jzList.setSWK_CR_IN_ZEI_KIN("");
            jzList.setSWK_CR_ZEI_KIN("");
            jzList.setSWK_DR_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_DR_KIN(), baseDigit));
            jzList.setSWK_CR_KIN("");
        } else if ("1".equals(jzList.getSWK_DC_KBN())) {

            jzList.setSWK_DC_KBN(MessageUtil.getWord(lang, "C00068"));

            jzList.setSWK_DR_IN_KIN("");
            jzList.setSWK_CR_IN_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_CR_IN_KIN(), cureDigit));
            jzList.setSWK_DR_IN_ZEI_KIN("");
            jzList.setSWK_DR_ZEI_KIN("");
            jzList.setSWK_CR_IN_ZEI_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_CR_IN_ZEI_KIN(), cureDigit));
            jzList.setSWK_CR_ZEI_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_CR_ZEI_KIN(), point));
            jzList.setSWK_DR_KIN("");
            jzList.setSWK_CR_KIN(NumberFormatUtil.formatNumber(jzList.getSWK_CR_KIN(), baseDigit));
        }

        if ("0".equals(jzList.getSWK_ZEI_KBN())) {

            jzList.setSWK_ZEI_KBN(MessageUtil.getWord(lang, "C00337"));

        } else if ("1".equals(jzList.getSWK_ZEI_KBN())) {
            jzList.setSWK_ZEI_KBN(MessageUtil.getWord(lang, "C00023"));

        } else if ("2".equals(jzList.getSWK_ZEI_KBN())) {
            jzList.setSWK_ZEI_KBN(MessageUtil.getWord(lang, "C01971"));
        }

        if ("0".equals(jzList.getSWK_AUTO_KBN())) {
            jzList.setSWK_AUTO_KBN(MessageUtil.getWord(lang, "C00372") + MessageUtil.getWord(lang, "C00390"));
        } else if ("1".equals(jzList.getSWK_AUTO_KBN())) {
            jzList.setSWK_AUTO_KBN(MessageUtil.getWord(lang, "C01107") + MessageUtil.getWord(lang, "C01633"));
        }

        // Built again for every row in the current language. A data kind that is not a key here
        // gives null from get, and that null goes through Util.avoidNull before it is stored.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("11", MessageUtil.getWord(lang, "C00419"));
        map.put("12", MessageUtil.getWord(lang, "C00264"));
        map.put("13", MessageUtil.getWord(lang, "C00469"));
        map.put("14", MessageUtil.getWord(lang, "C01903"));
        map.put("21", MessageUtil.getWord(lang, "C01949") + MessageUtil.getWord(lang, "C01952"));
        map.put("22", MessageUtil.getWord(lang, "C01951") + MessageUtil.getWord(lang, "C01952"));
        map.put("23", MessageUtil.getWord(lang, "C00314"));
        map.put("24", MessageUtil.getWord(lang, "C00226") + MessageUtil.getWord(lang, "C00390") + "(" + MessageUtil.getWord(lang, "C00246")
            + ")");
        map.put("25", MessageUtil.getWord(lang, "C00226") + MessageUtil.getWord(lang, "C00390") + "(" + MessageUtil.getWord(lang, "C00555")
            + ")");
        map.put("26", MessageUtil.getWord(lang, "C00226") + MessageUtil.getWord(lang, "C00390") + "(" + MessageUtil.getWord(lang, "C00380")
            + ")");
        map.put("31", MessageUtil.getWord(lang, "C01978"));
        map.put("32", MessageUtil.getWord(lang, "C01979"));

        jzList.setHEAD_SWK_DATA_KBN(Util.avoidNull(map.get(jzList.getHEAD_SWK_DATA_KBN())));

        if ("1".equals(jzList.getHEAD_SWK_UPD_KBN())) {

            jzList.setHEAD_SWK_UPD_KBN(MessageUtil.getWord(lang, "C01258"));

        } else if ("2".equals(jzList.getHEAD_SWK_UPD_KBN())) {

            jzList.setHEAD_SWK_UPD_KBN(MessageUtil.getWord(lang, "C00157"));

        } else if ("3".equals(jzList.getHEAD_SWK_UPD_KBN())) {

            jzList.setHEAD_SWK_UPD_KBN(MessageUtil.getWord(lang, "C01168"));

        } else if ("4".equals(jzList.getHEAD_SWK_UPD_KBN())) {

            jzList.setHEAD_SWK_UPD_KBN(MessageUtil.getWord(lang, "C00169"));

        } else if ("11".equals(jzList.getHEAD_SWK_UPD_KBN())) {

            jzList.setHEAD_SWK_UPD_KBN(MessageUtil.getWord(lang, "C01617"));

        } else if ("12".equals(jzList.getHEAD_SWK_UPD_KBN())) {

            jzList.setHEAD_SWK_UPD_KBN(MessageUtil.getWord(lang, "C01615"));
        }

        // Unlike the other flags, any value other than "0" keeps its code and has a word appended,
        // so "2" becomes "2" followed by the C00373 word.
        if ("0".equals(jzList.getHEAD_SWK_KSN_KBN())) {

            jzList.setHEAD_SWK_KSN_KBN(MessageUtil.getWord(lang, "C00372"));

        } else {
            jzList.setHEAD_SWK_KSN_KBN(jzList.getHEAD_SWK_KSN_KBN() + MessageUtil.getWord(lang, "C00373"));
        }

        // Every value other than "0", including null, maps to the same C01980 word.
        if ("0".equals(jzList.getHEAD_SWK_SHR_KBN())) {

            jzList.setHEAD_SWK_SHR_KBN(MessageUtil.getWord(lang, "C00372"));

        } else {
            jzList.setHEAD_SWK_SHR_KBN(MessageUtil.getWord(lang, "C01980"));
        }

        // Only the two-character codes "00" and "10" match here; any other value, such as "0" or
        // "1", stays as it is.
        if ("00".equals(jzList.getHEAD_SWK_SIHA_KBN())) {

            jzList.setHEAD_SWK_SIHA_KBN(MessageUtil.getWord(lang, "C00555") + MessageUtil.getWord(lang, "C00226"));

        } else if ("10".equals(jzList.getHEAD_SWK_SIHA_KBN())) {

            jzList.setHEAD_SWK_SIHA_KBN(MessageUtil.getWord(lang, "C00380") + MessageUtil.getWord(lang, "C00555"));
        }

        if ("0".equals(jzList.getHEAD_SWK_HORYU_KBN())) {

            jzList.setHEAD_SWK_HORYU_KBN(MessageUtil.getWord(lang, "C01981"));

        } else if ("1".equals(jzList.getHEAD_SWK_HORYU_KBN())) {
            jzList.setHEAD_SWK_HORYU_KBN(MessageUtil.getWord(lang, "C01982"));
        }

        if ("0".equals(jzList.getHEAD_SWK_KESAI_KBN())) {

            jzList.setHEAD_SWK_KESAI_KBN(MessageUtil.getWord(lang, "C00372"));

        } else if ("1".equals(jzList.getHEAD_SWK_KESAI_KBN())) {
            jzList.setHEAD_SWK_KESAI_KBN(MessageUtil.getWord(lang, "C01983"));

        } else if ("2".equals(jzList.getHEAD_SWK_KESAI_KBN())) {
            jzList.setHEAD_SWK_KESAI_KBN(MessageUtil.getWord(lang, "C00226") + MessageUtil.getWord(lang, "C00311"));
        }

    }

    /**
     * Replaces the stored column layout of one saved condition set: the rows for its summary kind
     * are deleted first, then one SEJ_COL_TBL row is inserted for each array under ARRAY_SEJ_COL.
     * The map must carry SUM_KBN, SEJ_CODE and a List of String arrays. If the list is missing, a
     * NullPointerException is thrown after the delete has run; an empty list leaves the layout
     * cleared.
     */
    public void insertSejColTbl(Map<String, Object> map) {

        String sumKbn = Util.avoidNull(map.get("SUM_KBN"));
        String sejCode = Util.avoidNull(map.get("SEJ_CODE"));
        Map<String, String> conditonMap = new HashMap<String, String>();
        conditonMap.put("SUM_KBN", sumKbn);
        conditonMap.put("SEJ_CODE", sejCode);
        // USR_ID comes from the session user here, unlike entrySEJ, which takes it from the posted
        // data.
        conditonMap.put("USR_ID", getUserCode());

        @SuppressWarnings("unchecked")
        List<String[]> sejColData = (List<String[]>) map.get("ARRAY_SEJ_COL");

        deleteSejColTblData(sejCode, sumKbn);
        for (int i = 0; i < sejColData.size(); i++) {
            String arrayColData[] = sejColData.get(i);
            // Each row is built from its own array, so the SEJ_CODE written is the array's first
            // element, not the map's SEJ_CODE.
            SEJ_COL_TBL sejColTblBeen = setSejColTblDtl(arrayColData, conditonMap);
            sejColDao.insert(sejColTblBeen);
        }
    }

    /**
     * Picks the delete by summary kind: only "0" uses deleteNon0Err, and every other value uses
     * deleteSummaryNon0Err.
     */
    protected void deleteSejColTblData(String sejCode, String sumKbn) {

        if ("0".equals(sumKbn)) {
            sejColDao.deleteNon0Err(sejCode);
        } else {
            sejColDao.deleteSummaryNon0Err(sejCode);
        }
    }

    /**
     * Maps one column array in the order code, kind, sequence and column number. Positions 2 and 3
     * must be integer text or Integer.parseInt throws NumberFormatException. The input date is the
     * current date, and the user id comes from the condition map.
     */
    protected SEJ_COL_TBL setSejColTblDtl(String[] arrayColData, Map<String, String> conditonMap) {
        String usrId = conditonMap.get("USR_ID");
        Date date = Util.getCurrentDate();

        SEJ_COL_TBL sejColTblBeen = new SEJ_COL_TBL();
        sejColTblBeen.setSEJ_CODE(arrayColData[0]);
        sejColTblBeen.setSEJ_KBN(arrayColData[1]);
        sejColTblBeen.setCOL_SEQ(Integer.parseInt(arrayColData[2]));
        sejColTblBeen.setCOL_NO(Integer.parseInt(arrayColData[3]));
        sejColTblBeen.setINP_DATE(date);
        sejColTblBeen.setUSR_ID(usrId);

        return sejColTblBeen;
    }

    /**
     * Builds the item-selection workbook from the session user's stored result rows, passing
     * indexList unchanged to the report logic. The digit count comes from the key currency when
     * currencyType.isKey() is true and from the functional currency otherwise, and it becomes the
     * point used by formatListData. For example, if the functional currency has 2 digits and isKey
     * is false, tax amounts are shown with two decimals.
     */
    public byte[] getItemSelectionsExcel(int[] indexList, CurrencyType currencyType) throws TException {
        String companyCode = getCompanyCode();
        String userCode = getUserCode();
        String lang = getUser().getLanguage();
        AccountConfig config = getCompany().getAccountConfig();
        int decimalPoint = currencyType.isKey() ? config.getKeyCurrency().getDecimalPoint() : config
            .getFunctionalCurrency().getDecimalPoint();
        List<List> dataList = convertList(getListObject(companyCode, userCode), decimalPoint);

        JournalizingItemSelectionsExcelLogic reportLogic = new JournalizingItemSelectionsExcelLogic(lang);
        byte[] bytes = reportLogic.getReport(indexList, dataList, getCompany());
        return bytes;
    }

    /**
     * Prepares the rows the same way as getItemSelectionsExcel, then hands the three index arrays
     * and the hasTotal flag unchanged to the summary report logic, which also receives the
     * company.
     */
    public byte[] getSummaryExcel(int[] vatIndexList, int[] horIndexList, int[] confIndexList, boolean hasTotal,
        CurrencyType currencyType) throws TException {
        String companyCode = getCompanyCode();
        String userCode = getUserCode();
        String lang = getUser().getLanguage();
        AccountConfig config = getCompany().getAccountConfig();
        int decimalPoint = currencyType.isKey() ? config.getKeyCurrency().getDecimalPoint() : config
            .getFunctionalCurrency().getDecimalPoint();

        List<List> listData = convertList(getListObject(companyCode, userCode), decimalPoint);

        JournalizingSummaryExcelLogic reportLogic = new JournalizingSummaryExcelLogic(lang, getCompany());
        byte[] bytes = reportLogic.getReport(listData, vatIndexList, horIndexList, confIndexList, hasTotal);
        return bytes;
    }
}
