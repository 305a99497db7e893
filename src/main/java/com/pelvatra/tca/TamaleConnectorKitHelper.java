package com.pelvatra.tca;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.FtpLoginSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.connector.filetransfer.FileTransferClient;
import com.pelvatra.util.Guid;

import java.io.FileInputStream;
import java.rmi.RemoteException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Static helpers for moving entry files between this machine and the server.
 */
class TamaleConnectorKitHelper {
	/** *nix system directory to store temp files, etc. */
	public static final String BASE_DIR = "/home/tsdata/";

	/**
	 * Transfer the file to the server and return the updated entry.
	 *
	 * @param pFullPathname			Fully qualified filename.
	 * @param pEntry				TSSEntry object containing the entry information.
	 * @param pEntryListSession		EntryListSession
	 * @param pEntryFileSession		EntryFileListSession
	 * @param pFtpSession			FtpLoginSession
	 * @param pServer				Tamale server name/address
	 * @return						TSSEntry object
	 */
	public static TSSEntry transferFile(String pFullPathname, TSSEntry pEntry, EntryListSession pEntryListSession,
            EntryFileListSession pEntryFileSession, FtpLoginSession pFtpSession, String pServer) throws FileTransferException, RemoteException, Exception
    {
		// The extension includes the dot, or is "" when the path has none.
		String sExtension = getFileExtension(pFullPathname);
		FileTransferClient ftc = new FileTransferClient();
		// The file is cached first; the size and hash set below come from that cached copy.
		ftc.cacheLocal(new FileInputStream(pFullPathname), sExtension);

		// Set file parameters
		TSSEntryFile aFile	= new TSSEntryFile();
		aFile.setLocalFilename(pFullPathname);						// full path
		aFile.setFileExtension(sExtension);	// extension of file, could be reset if file is .TRANSFER
		aFile.setFilesize(ftc.getFilesize());
		aFile.setHash(ftc.getHashDigest());
		pEntry.getTSSEntryVersion().setTSSEntryFile(aFile);

		// The result may be the server's copy of the entry, so it replaces pEntry and all later
		// reads use it.
		pEntry = generateFilename(pEntry, ftc, pFullPathname, pEntryListSession);

		String filename = pEntry.getTSSEntryVersion().getTSSEntryFile().getFilename();
		// For File entries the decision rests on the extension in the entry the server returned.
		if(shouldTransferEntry(pEntry)) {
            boolean bFileSend = transferFile(pEntryFileSession, pFtpSession, pServer, ftc, filename);

			if (!bFileSend)
				throw new FileTransferException(pFullPathname);

			// Puts back the local extension on the entry's file after the transfer, since the
			// server's entry may carry "TRANSFER" instead.
			pEntry.getTSSEntryVersion().getTSSEntryFile().setFileExtension(sExtension);
		}

		return pEntry;
	}

    /**
     * Assign a server filename to the entry's file, either a generated GUID or one requested from the server.
     */
    protected static TSSEntry generateFilename(TSSEntry pEntry, FileTransferClient pFtc, String pFullPathname, EntryListSession pEntryListSession) throws RemoteException, Exception {
        TSSEntryVersion version = pEntry.getTSSEntryVersion();

        // Non-File entries get a locally generated GUID as filename; File entries have the server
        // assign one.
        if (!TSEntry.EntryClass.File.equals(pEntry.getEntryClass())) {
            pEntry.getTSSEntryVersion().getTSSEntryFile().setFilename(Guid.generateGUID(version).toString());
        } else {
            // Contact Tamale server to get filename
            TSSEntryList aEntryList	= new TSSEntryList();
            aEntryList.addTSSEntry(pEntry);

            TSSCacheCommand aCommand = new TSSCacheCommand();
            aCommand.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
            aCommand.setTSSEntryList(aEntryList);
            aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);

            TSSCacheCommand response = pEntryListSession.requestFilenameElement(aCommand);

            aEntryList			= response.getTSSEntryList();
            // Only the first entry of the response list is used.
            pEntry				= aEntryList.getTSSEntry(0);
        }

        return pEntry;
    }

	/**
	 * Test whether this entry should be transferred to the server.
	 *
	 * @param pEntry	TSSEntry
	 * @return			true if this entry should be transferred
	 */
    protected static boolean shouldTransferEntry(TSSEntry pEntry) {
        if (!TSEntry.EntryClass.File.equals(pEntry.getEntryClass())) {
            return true;
        }

        // Transfers a File entry only when its extension equals "TRANSFER" exactly; case and a
        // leading dot both matter.
        return pEntry.getTSSEntryVersion().getTSSEntryFile().getFileExtension().equals("TRANSFER");
    }

	/**
	 * Transfer file to the server.
	 */
	protected static boolean transferFile(EntryFileListSession pEntryFileSession, FtpLoginSession pFtpSession, String pServer, FileTransferClient pFtc, String pFilename) throws RemoteException, Exception {
		// The server's checked name is placed under BASE_DIR on the target.
		String sFinalName		= BASE_DIR + pEntryFileSession.checkFilename(pFilename);
		// A fresh FTP password is requested for every transfer.
		String password			= pFtpSession.refreshFtpPassword();

		return pFtc.sendToServer(sFinalName, pServer, "tsdata", password);
	}

	/**
	 * @param pFile		File
	 */
	public static String calculateHash(java.io.File pFile) throws java.io.IOException {
		return com.pelvatra.connector.filetransfer.FileTransferClient.calculateFileHash(pFile);
	}

	/**
	 * Determine the file extension of this filename.
	 *
	 * @param pFullPathname	Fully qualified filename.
	 */
    public static String getFileExtension(String pFullPathname) {
		// Determine file extension
		int nIndex = pFullPathname.lastIndexOf(".");

		// Returns "" rather than null when there is no dot. Otherwise the dot is included:
		// "report.v2.doc" gives ".doc".
		if(nIndex == -1){
			return "";
		}

		return pFullPathname.substring(nIndex, pFullPathname.length());
    }

	/**
	 * Pull a file from the Tamale Server.
	 *
	 * @param pRemoteFilename	Name of file on server.
	 * @param pLocalFilename	Local filename
	 * @param pEntryFileSession	EntryFileListSession
	 * @param pFtpSession		FtpLoginSession
	 * @param pServer			Tamale server name/address
	 */
	public static void getFileFromServer(String pRemoteFilename, String pLocalFilename, EntryFileListSession pEntryFileSession, FtpLoginSession pFtpSession, String pServer) throws Exception {
		// A null remote name is a no-op; nothing is fetched and nothing is thrown.
		if(pRemoteFilename == null) {
			return;
		}

		// Retrieve file from server
		String password			= pFtpSession.refreshFtpPassword();
		FileTransferClient ftc	= new FileTransferClient();

		ftc.getFromServer(pRemoteFilename, pLocalFilename, pServer, "tsdata", password);
	}

    /**
     * Looks up an entry with a FIND command whose only entry carries just the ID. Returns null
     * when the response or its entry list is null.
     */
    public static TSSEntry getEntryByID(EntryListSession pEntrySession, String pEntryID) throws MarshalException, ValidationException, RemoteException, BasinException {
        TSSEntry entry					= new TSSEntry();
        TSSEntry entryFind	= null;

        entry.setEntryID(pEntryID);

        TSSEntryList entryList	= new TSSEntryList();
        entryList.addTSSEntry(entry);

        TSSCacheCommand command	= new TSSCacheCommand();
        command.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
        command.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
        command.setTSSEntryList(entryList);

        TSSCacheCommand response	= pEntrySession.findCommand(command);

        if(response != null) {
            entryList			= response.getTSSEntryList();

            if(null != entryList) {
                entryFind	= entryList.getTSSEntry(0);
            }
        }

		return entryFind;
    }
}
