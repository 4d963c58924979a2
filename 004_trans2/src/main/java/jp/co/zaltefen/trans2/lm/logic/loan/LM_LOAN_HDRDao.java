package jp.co.zaltefen.trans2.lm.logic.loan;

import java.util.Date;
import java.util.List;

public interface LM_LOAN_HDRDao {

    public static final Class BEAN = LM_LOAN_HDR.class;

    /**
     * Binds kaiCode then capitalKbn, in that order. Rows with a nonzero delete flag never match.
     */
    public static final String findByKaiCode_QUERY = "KAI_CODE = ? AND LMH_CAPITAL_KBN = ? AND LMH_DEL_FLG = 0 ";

    /**
     * 会社コード・勘定区分を条件に借入ヘッダを検索する
     * 
     * @param kaiCode
     * @param capitalKbn
     * @return 借入ヘッダ一覧を戻します。
     */
    public List<LM_LOAN_HDR> findByKaiCode( String kaiCode, int capitalKbn );

    /**
     * Binds company code, loan number and capital division in parameter order. A deleted header is
     * never found.
     */
    public static final String findByPrimaryKey_QUERY = "KAI_CODE = ? AND LMH_KARI_NO = ? AND LMH_CAPITAL_KBN = ? AND LMH_DEL_FLG = 0";

    /**
     * 会社コード・借入番号・勘定区分を条件に借入ヘッダを検索する
     * 
     * @param kaiCode
     * @param lmhKariNo
     * @param lmhCapitalKbn
     * @return 借入ヘッダを戻します。
     */
    public LM_LOAN_HDR findByPrimaryKey( String kaiCode, String lmhKariNo, int lmhCapitalKbn );

    
    public static final String findByCondition_ARGS = "param";
    
    /**
     * 条件に基づいて検索
     * @param param
     * @return 借入ヘッダ一覧
     */
    public List<LM_LOAN_HDR> findByCondition( LoanParam param );
    
    /**
     * Lists the argument names in the method's parameter order. Renaming or reordering the
     * parameters must be mirrored here.
     */
    public static final String deleteAllHaita_ARGS = "kaiCode,usrId,updDate,prgId";

    /**
     * 排他を全削除する
     * 
     * @param kaiCode
     * @param usrId
     * @param updDate
     * @param prgId
     */
    public void deleteAllHaita( String kaiCode, String usrId, Date updDate, String prgId );

    /**
     * Same argument list as deleteAllHaita, kept in this method's parameter order.
     */
    public static final String updateUnlockShareByUsrPrg_ARGS = "kaiCode,usrId,updDate,prgId";

    /**
     * ユーザ・プログラム単位で排他を解除する
     * 
     * @param kaiCode
     * @param usrId
     * @param updDate
     * @param prgId
     */
    public void updateUnlockShareByUsrPrg( String kaiCode, String usrId, Date updDate, String prgId );

    /**
     * 登録
     * @param bean
     */
    public void insert( LM_LOAN_HDR bean );

    /**
     * 更新
     * @param bean
     */
    public void update( LM_LOAN_HDR bean );

    /**
     * 削除
     * @param bean
     */
    public void delete( LM_LOAN_HDR bean );

}
