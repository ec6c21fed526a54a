// Stand-in for the request/reply structures of the third-party warranty service (GSX) client.
// Only the fields the callers set or read; no service is reachable here (see EPB_GSX).
package com.bririren.epb_gsx;

import java.math.BigDecimal;

public class CancelAeOrderReturn {

    public String msgId;
    public String msg;
    public String operationId;
    public String agreementNumber;
    public String partNumber;
    public String partType;
    public String quantity;
    public String currency;
    public String totalCreditForOrder;
    public BigDecimal totalCreditForOrderNum;
    public String tax;
    public BigDecimal taxNum;
    public String creditReseller;
    public BigDecimal creditResellerNum;
    public String poNumber;
}
