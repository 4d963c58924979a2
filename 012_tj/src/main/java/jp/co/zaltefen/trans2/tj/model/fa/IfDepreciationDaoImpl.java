/*
 * Serves the two depreciation-asset appendix lookups by passing each search condition to an
 * Appendix16Manager component and returning the book it builds unchanged, with no logic of its
 * own.
 */
package jp.co.zaltefen.trans2.tj.model.fa;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16Manager;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2Book;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * I/F償却資産に関するDao実装
 */
public class IfDepreciationDaoImpl extends TModel implements IfDepreciationDao {

    public Appendix16_1Book getAppendix16_1Book(Appendix16_1SearchCondition searchCondition) throws TException {
        // The manager is fetched through getComponent on each call instead of being kept in a
        // field, so no state is held between calls.
        Appendix16Manager am = (Appendix16Manager) getComponent(Appendix16Manager.class);

        Appendix16_1Book book = am.getAppendix16_1Book(searchCondition);

        return book;
    }

    public Appendix16_2Book getAppendix16_2Book(Appendix16_2SearchCondition searchCondition) throws TException {
        Appendix16Manager am = (Appendix16Manager) getComponent(Appendix16Manager.class);

        Appendix16_2Book book = am.getAppendix16_2Book(searchCondition);

        return book;
    }

}
