/*
 * Declares a single lookup that returns reason master rows matching an
 * IncDecReasonSearchCondition, signalling failures as TException.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

public interface IncDecReasonManager {

    public List<IncDecReasonMst> get(IncDecReasonSearchCondition condition) throws TException;
}
