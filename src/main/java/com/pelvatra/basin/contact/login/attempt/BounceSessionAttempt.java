/*
 * Publishes a BOUNCE cache command for one login to the pelvatra.backbone.data destination through
 * the MQPublisherSession bean. The command carries the login in a one-item TSSLoginList with LOGIN
 * as its change target. It is marshalled to XML and sent with message properties naming that
 * login. isReplicated returns true for this attempt.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSLoginList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.MQPublisherSession;

import java.io.StringWriter;
import java.util.Properties;

import javax.naming.NamingException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class BounceSessionAttempt implements IAttempt {

    TSSLogin mBouncedLogin;

    public BounceSessionAttempt(TSSLogin pBouncedLogin) {
        mBouncedLogin = pBouncedLogin;
    }

    @Override
    public void performAttempt() throws Exception {
        try {
            MQPublisherSession pub = EjbUtil.getInstance(MQPublisherSession.class); 

            StringWriter sw = new StringWriter();
            TSSCacheCommand command = new TSSCacheCommand();
            command.setChangeTarget(TSSCacheCommandChangeTargetType.LOGIN);
            command.setTSSCommand(TSSCacheCommandTSSCommandType.BOUNCE);
            command.setTSSLoginList(new TSSLoginList());
            command.getTSSLoginList().addTSSLogin(mBouncedLogin);

            command.marshal(sw);

            Properties props = new Properties();
            // The property name is "ID" followed by the login ID, so a login whose ID is abc gives
            // the key IDabc with value TRUE; ServerOnly is sent as FALSE.
            props.put("ID" + mBouncedLogin.getLoginID(), "TRUE");
            props.put("ServerOnly", "FALSE");

            pub.sendTextMessage("pelvatra.backbone.data", sw
                    .getBuffer().toString(), props);
        } catch (MarshalException e) {
            throw new BasinException(e);
        } catch (ValidationException e) {
            throw new BasinException(e);
        } catch (NamingException e) {
            throw new BasinException(e);
        }
    }

    @Override
    public boolean isReplicated() {
        return true;
    }

}
