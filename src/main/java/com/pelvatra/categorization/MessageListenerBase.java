package com.pelvatra.categorization;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.mq.HornetRestMessage;

import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

/**
 * An abstract message listener.  For when you want to process its
 * contents... localized implementations must implement <code>getTSSItems()</code>
 * however.
 *
 * @param <TSSItem> The item type handled by this listener
 */
public abstract class MessageListenerBase<TSSItem> implements MessageListener
{
    /**
     * The JMS topic for messages
     */
    public static String JMS_TOPIC = "pelvatra.backbone.data"; // NOHPMD

    /**
     * The application logger
     */
    protected static Logger mLog = Logger.getLogger(MessageListenerBase.class); // NOHPMD

    protected static String NAGIOS_CHECK_STRING = "OKCRITICAL";

    protected TSSCacheCommandChangeTargetType mChangeTarget;


    public MessageListenerBase(TSSCacheCommandChangeTargetType pChangeTarget)
    {
        mChangeTarget = pChangeTarget;
    }

    /**
     * Handle an incomming message
     * @param pMessage The text message from JMS
     */
    public void onMessage(Message pMessage)
    {
        try
        {
            // Determine whether the message is a TSSCacheCommand message or a System probe message. System probes are useful to
            // ensure that JMS message processing has not frozen.
            // MQPublisherSession sends an ObjectMessage holding the HornetRestMessage JSON text.
            if (!(pMessage instanceof TextMessage) && !(pMessage instanceof ObjectMessage))
            {
                mLog.warn("Message is not instance of TextMessage or ObjectMessage. Ignoring.");
                return;
            }
            String text = pMessage instanceof TextMessage ? ((TextMessage)pMessage).getText()
                    : HornetRestMessage.getPayload((String)((ObjectMessage)pMessage).getObject());
            // Probe messages that start with the check string are dropped, as is null text; both
            // are still acknowledged in finally.
            if((text == null) || (text.startsWith(NAGIOS_CHECK_STRING) == true))
            {
                mLog.debug("Message is not cache command (Ignoring): " + text);
                return;
            }

            // Only text that reaches this point is parsed as a cache command.
            TSSCacheCommand cmd = XMLEncoder.decodeCommandFromString(text);

            // Commands for other change targets are skipped here but are still acknowledged.
            if(cmd.getChangeTarget() != mChangeTarget)
                return;
            
            TSSCacheCommandTSSCommandType t = cmd.getTSSCommand();

            // Handle the cache command
            switch(t.getType())
            {
                case TSSCacheCommandTSSCommandType.CREATE_TYPE:
                    handleCreate(getTSSItems(cmd));
                    break;
    
                case TSSCacheCommandTSSCommandType.UPDATE_TYPE:
                    handleUpdate(getTSSItems(cmd));
                    break;
    
                case TSSCacheCommandTSSCommandType.DELETE_TYPE:
                    handleDelete(getTSSItems(cmd));
                    break;
    
                // Any other command type is ignored, and the message is still acknowledged.
                default:
                    break;
            }
        }
        catch(Throwable t)
        {
            // Catching Throwable keeps failures inside onMessage. The error is logged and the
            // message is still acknowledged.
            mLog.error(t);
        }
        finally
        {
            // Acknowledge receipt of the message only after processing is complete
            try
            {
                pMessage.acknowledge();
            }
            catch (JMSException jmse)
            {
                mLog.error("JMSException caught: " + jmse.getMessage());
            }
        }
    }

    /**
     * Get an item enumeration from the TSSCommand
     * @param pCommand The decoded TSSCommand
     * @return An iterator through the TSS items in the command
     */
    protected abstract List<TSSItem> getTSSItems(TSSCacheCommand pCommand);

    /**
     * Handle updates by deleting then creating the object (this is due to caches "touching" updated items which must be re-added to the
     * cache lists)
     * @param pItems The decoded objects
     */
    protected void handleUpdate(List<TSSItem> pItems) throws Exception
    {
        // Delete must come first; in the other order the items just created would be removed
        // again.
        handleDelete(pItems);
        handleCreate(pItems);
    }

    /**
     * Handle deletions of the decoded objects
     * @param pItems The decoded objects
     */
    protected abstract void handleDelete(List<TSSItem> pItems) throws Exception;

    /**
     * Handle creations of the decoded objects
     * @param pItems The decoded objects
     */
    protected abstract void handleCreate(List<TSSItem> pItems) throws Exception;
}
