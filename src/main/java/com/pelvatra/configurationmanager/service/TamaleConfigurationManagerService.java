/*
 * Startup singleton that hands out configuration managers and, while deployed, plugs itself into
 * the delete/update permission check as a shunt. startService subscribes the shunt and stopService
 * unsubscribes it, so it is only consulted between those two calls. For a note or file entry,
 * isAuthorized finds the research thread through an administrator API context and scans the
 * thread's entities for the configuration entity id. If that entity is attached, contacts holding
 * "Allow Publish Public Configurations" get OVERRIDE_TRUE. Every other case, including any
 * exception, returns NOOP so the default permission logic decides.
 */
package com.pelvatra.configurationmanager.service;

import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearchThread;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.entry.attempt.EntryCheckDeleteOrUpdateAllowedAttempt;
import com.pelvatra.basin.entry.attempt.IEntryPermissionShunt;
import com.pelvatra.basin.validate.GuardedOperation;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Local;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;

@Startup
@Singleton(name = "TamaleConfigurationManagerService")
@Local(TamaleConfigurationManagerServiceMBean.class)
@DependsOn("CacheLoader")
public class TamaleConfigurationManagerService implements TamaleConfigurationManagerServiceMBean, IEntryPermissionShunt {

    /**
     * Name returned by getName for this service.
     */
    public final static String JNDI_CONFIGURATION_MANAGER = "tamale-configurationmanager:service=TamaleConfigurationManagerService";
    private static final Logger mLog = Logger.getLogger(TamaleConfigurationManagerService.class);

    public String getName() {
        return JNDI_CONFIGURATION_MANAGER;
    }

    @PostConstruct
    public void startService() {
        mLog.info("Starting TamaleConfigurationManagerService...");
        //Insert us into permissions chain for fine-grained permissions of
        //configuration nodes (only "Allow Publish Public Configurations" can
        //make a configuration a public config)
        mLog.info("Inserting permissions shunt...");
        // Registers this instance, so it must be the same object passed to unsubscribe in
        // stopService.
        EntryCheckDeleteOrUpdateAllowedAttempt.subscribe(this);
        mLog.info("Insertion of permission shunt successful.");
        mLog.info("Started TamaleConfigurationManagerService.");
    }

    @PreDestroy
    public void stopService() {
        mLog.info("Stopped TamaleConfigurationManagerService.");

        //Remove permissions shunt...
        mLog.info("Removing permissions shunt...");
        // Unsubscribes the instance registered at startup; after this the default permission logic
        // runs alone.
        EntryCheckDeleteOrUpdateAllowedAttempt.unsubscribe(this);
        mLog.info("Permissions shunt removed successfully");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.pelvatra.configurationmanager.service.
     * TamaleConfigurationManagerServiceMBean#getConfigurationManager()
     */
    @Override
    public IConfigurationManager getConfigurationManager() throws Exception {
        // Each call builds a new manager instance rather than returning a shared one.
        return new TamaleConfigurationManager();
    }

    /**
     * Shunt inserted for fine-grained permissions
     */
    @Override
    public ShuntResult isAuthorized(TSSEntry pTSSEntry, TSSContact pTSSContact,
            GuardedOperation pGuardedOperation, TSSEntry pNewEntry) {
        try {
            mLog.debug("TamaleConfigurationManagerService shunt invoked");
            // Lookups use an API context built from the administrator contact's login, not from
            // pTSSContact, whose permission is checked separately below.
            TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
            TSSLogin tssLogin = CacheUtils.getLoginCache().getMarshalledItem(adminContact.getLoginID());
            IAPIContext context = APIContextFactory.getInstance().getAPIContext(tssLogin);

            IResearchThread iResearchThread = null;
            // The branch is chosen from pNewEntry, not pTSSEntry: class 1 is looked up as an
            // INote, class 2 as an IFile, and any other class returns NOOP at once.
            switch (pNewEntry.getEntryClass()) {
                case 1:
                    // An entry with a parent resolves to that parent note, otherwise to the entry
                    // itself, so replies are judged by the thread of the note they belong to.
                    String id = pNewEntry.getParentEntryID() != null ? pNewEntry.getParentEntryID() : pNewEntry.getEntryID();
                    INote iResearch = context.GetByID(INote.class, id);
                    if (null == iResearch) {
                        //Nothing to authorize, we aren't dealing with research
                        return ShuntResult.NOOP;
                    }
                    iResearchThread = iResearch.GetThread();
                    break;
                case 2:
                    IFile iFile = context.GetByID(IFile.class, pNewEntry.getEntryID());
                    if (null == iFile) {
                        //Nothing to authorize, we aren't dealing with research
                        return ShuntResult.NOOP;
                    }
                    iResearchThread = iFile.GetThread();
                    break;
                default:
                    //Other entry classes use the default permissions logic
                    return ShuntResult.NOOP;
            }
            // The first entity whose id matches decides the result; if no entity matches, control
            // falls through to the NOOP at the end.
            for (IEntity iEntity : iResearchThread.GetEntities()) {
                //Entity that configuration nodes are attached to
                String servicemapGuid = "91a717ed56ef3a471dd5f339b85dbcce";
                if (servicemapGuid.equals(iEntity.GetId())) {
                    // Lacking the permission yields NOOP rather than a denial, so the default
                    // rules may still allow the operation.
                    if (CacheUtils.getCredentialCache().hasPermission(pTSSContact.getContactID(), "Allow Publish Public Configurations")) {
                        mLog.debug("TamaleConfigurationManagerService shunt returning OVERRIDE_TRUE.");
                        return ShuntResult.OVERRIDE_TRUE;
                    } else {
                        mLog.debug("TamaleConfigurationManagerService shunt returning NOOP. Use default permissions logic.");
                        return ShuntResult.NOOP;
                    }
                }
            }


        } catch (Exception e) {
            // Any failure in the lookups is logged and ends in NOOP, so an error never grants
            // access on its own.
            mLog.error("Authorization Shunt failed. Rerverting to default behavior.", e);
        }
        mLog.debug("TamaleConfigurationManagerService shunt returning NOOP. use default permissions logic.");
        return ShuntResult.NOOP;
    }
}
