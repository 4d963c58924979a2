/*
 * Coordinates payment records by fetching them through DAOs taken from getComponent and by
 * wrapping each write in lock and unlock calls on PaymentDataDao. Each write path (close, cancel,
 * makeAutoSlip) builds a PaymentDataSearchCondition with one purpose flag and the slip numbers
 * involved. It then locks with that condition, hands the work to a dedicated component, and
 * finishes with unlockAll. makeAutoSlips and delete first call get, which locks the fetched rows
 * when exclusive access is requested. They then use deleteAndCancel to remove earlier slips and
 * acceptances before anything is rebuilt.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_CAL_MSTDao;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Holds no fields of its own, so every DAO and worker component is looked up again through
 * getComponent on each call.
 */
public class EpPaymentManagerImpl extends TModel implements EpPaymentManager {

    @Override
    public List<Payment> get(PaymentDataSearchCondition condition) throws TException {

        PaymentDataDao dao = (PaymentDataDao) getComponent(PaymentDataDao.class);

        List<Payment> list = dao.get(condition);

        // Locks only when rows came back and the caller asked for exclusive access; a null or
        // empty result is returned as is, and existing locks are left alone.
        if (list != null && !list.isEmpty() && condition.isDoExclusive()) {


            // Releases the locks held so far, so that afterwards only the rows just fetched are
            // locked.
            unlockAll();

            // The slip-number list is cleared and rebuilt from the fetched rows while the
            // condition's other settings are kept; rows with slips A, B, A add A, B and A in that
            // order.
            PaymentDataSearchCondition lockCondition = condition.clone();
            lockCondition.clearSlipNos();

            for (Payment bean : list) {

                lockCondition.addSlipNo(bean.getSlipNo());
            }

            lock(lockCondition);
        }

        return list;
    }

    @Override
    public void modify(Payment bean) throws TException {
        PaymentDataDao dao = (PaymentDataDao) getComponent(PaymentDataDao.class);
        dao.modify(bean);
    }

    @Override
    public void close(List<Payment> paymentList) throws TException {

        // The lock condition carries the forAccept flag plus every slip number in the list; an
        // empty list still locks, with no slip numbers set.
        PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
        condition.setForAccept(true);
        for (Payment bean : paymentList) {
            condition.addSlipNo(bean.getSlipNo());
        }
        lock(condition);

        EpPaymentClosure epc = (EpPaymentClosure) getComponent(EpPaymentClosure.class);
        epc.close(paymentList);

        unlockAll();
    }

    @Override
    public List<Payment> getApCtl(PaymentDataSearchCondition condition) throws TException {

        PaymentControlStaffDao dao = (PaymentControlStaffDao) getComponent(PaymentControlStaffDao.class);
        return dao.get(condition);
    }

    @Override
    public List<Payment> getDataForPaymentSlip(PaymentDataSearchCondition condition) throws TException {
        PaymentControlStaffDao dao = (PaymentControlStaffDao) getComponent(PaymentControlStaffDao.class);
        return dao.getDataForPaymentSlip(condition);
    }

    @Override
    public List<TemporaryPayment> getTemporaryPaymentList(TemporaryPaymentCondition condition) throws TException {
        TemporaryPaymentDao dao = (TemporaryPaymentDao) getComponent(TemporaryPaymentDao.class);
        List<TemporaryPayment> list = dao.get(condition);
        return list;
    }

    @Override
    public void cancel(Payment bean) throws TException {

        // Unlike close, the lock here is keyed on both the slip number and the accept number of
        // the one payment, under the forCancel flag.
        PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
        condition.setForCancel(true);
        condition.setSlipNo(bean.getSlipNo());
        condition.setAcceptNo(bean.getAcceptNo());
        lock(condition);

        EpPaymentClosureCancel epcc = (EpPaymentClosureCancel) getComponent(EpPaymentClosureCancel.class);
        epcc.cancel(bean);

        unlockAll();
    }

    @Override
    public Date getPaymentDate(String companyCode, Date baseDate) {
        // Delegates to BizUtil.getNextBusinessDay with the fixed argument 2; the result comes
        // entirely from that call.
        Date paymentDate = BizUtil.getNextBusinessDay(companyCode, baseDate, 2);
        return paymentDate;
    }

    @Override
    public boolean isPaymentDate(String companyCode, Date payDate) {
        // Fetches the DAO from the singleton S2 container rather than through getComponent, so
        // this method does not declare TException.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AP_CAL_MSTDao dao = (AP_CAL_MSTDao) container.getComponent(AP_CAL_MSTDao.class);
        // The count returned for the company and date is turned into the result by
        // BooleanUtil.toBoolean.
        return BooleanUtil.toBoolean(dao.getAPEmpPayDayCount(companyCode, payDate));
    }

    @Override
    public EpPaymentFbDataMake makeEpPaymentFbFile(Payment payment) throws TException {

        EpPaymentFbFile epfb = (EpPaymentFbFile) getComponent(EpPaymentFbFile.class);

        return epfb.makeEpPaymentFbFile(payment);
    }

    @Override
    public byte[] makeAutoSlip(Payment payment, Boolean isPrint) throws TException {

        {
            // The block scope keeps this lock condition out of reach of the rest of the method.
            PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
            condition.setMakedPaymentAutoSlip(true);
            condition.addSlipNo(payment.getSlipNo());
            lock(condition);

        }

        EpPaymentMakeAutoSlip epmas = (EpPaymentMakeAutoSlip) getComponent(EpPaymentMakeAutoSlip.class);
        byte[] data = epmas.makeAutoSlip(payment, isPrint);

        unlockAll();
        return data;
    }

    @Override
    public byte[] makeAutoSlips(PaymentDataSearchCondition condition, Boolean isPrint) throws TException {

        // get locks the fetched payments only if the condition requests exclusive access.
        List<Payment> payments = get(condition);

        // Each payment first has its earlier slip and acceptance removed, then is closed on its
        // own through a one-element list.
        for (Payment bean : payments) {
            deleteAndCancel(bean);

            List<Payment> list = new ArrayList<Payment>();
            list.add(bean);
            close(list);

            // Only payments of kind EMP_PAY_UNPAID get an FB file; non-empty report data stops the
            // run with an exception carrying those bytes, while null or zero-length data lets the
            // loop continue.
            if (PaymentKind.EMP_PAY_UNPAID.value.equals(bean.getPaymentMethodNaiCode())) {
                EpPaymentFbDataMake report = makeEpPaymentFbFile(bean);
                if (report.getReportData() != null && report.getReportData().length > 0) {

                    throw new EpPaymentMakeAutoSlipException(report.getReportData());
                }
            }
        }


        // After every payment has been closed, a single call builds the slip data for the whole
        // list.
        EpPaymentMakeAutoSlip epmas = (EpPaymentMakeAutoSlip) getComponent(EpPaymentMakeAutoSlip.class);
        byte[] data = epmas.makeAutoSlips(payments, isPrint);

        unlockAll();

        return data;
    }

    @Override
    public void delete(PaymentDataSearchCondition condition) throws TException {

        List<Payment> payments = get(condition);

        for (Payment bean : payments) {
            deleteAndCancel(bean);
        }
        unlockAll();
    }

    public void deleteAndCancel(Payment bean) throws TException {

        if (!Util.isNullOrEmpty(bean.getPaymentSlipNo())) {

            SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);
            // The slip type passed is getSlipTypeCode, so a subclass that overrides that method
            // changes which slip type is deleted.
            slipManager.delete(bean.getPaymentSlipNo(), getSlipTypeCode());
        }

        if (!Util.isNullOrEmpty(bean.getAcceptNo())) {

            EpPaymentClosureCancel cancelManager = (EpPaymentClosureCancel) getComponent(EpPaymentClosureCancel.class);
            // Passes false as the second argument, unlike cancel, which uses the one-argument
            // form.
            cancelManager.cancel(bean, false);
        }
    }

    /**
     * Protected so a subclass can supply a different slip type to deleteAndCancel.
     */
    protected String getSlipTypeCode() {
        return "024";
    }

    @Override
    public void lock(Payment bean) throws TException {
        // Locks by slip number alone, with no purpose flag set on the condition.
        PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
        condition.setSlipNo(bean.getSlipNo());
        lock(condition);
    }

    @Override
    public void lock(PaymentDataSearchCondition condition) throws TException {

        PaymentDataDao dao = (PaymentDataDao) getComponent(PaymentDataDao.class);

        dao.lock(condition);
    }

    @Override
    public void unlock(Payment bean) throws TException {
        PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
        condition.setSlipNo(bean.getSlipNo());
        unlock(condition);
    }

    @Override
    public void unlock(PaymentDataSearchCondition condition) throws TException {

        PaymentDataDao dao = (PaymentDataDao) getComponent(PaymentDataDao.class);

        dao.unlock(condition);
    }

    @Override
    public void unlockAll() throws TException {

        // Takes no condition: the DAO decides which locks are released.
        PaymentDataDao dao = (PaymentDataDao) getComponent(PaymentDataDao.class);

        dao.unlockAll();
    }
}
