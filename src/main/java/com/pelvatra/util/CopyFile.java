/*
 * Copies one file's bytes to another path, first creating any missing parent directories of the
 * destination. Data is streamed through a buffer of at most 8192 bytes. Both streams are closed in
 * the finally block, where close failures are logged rather than thrown, while open, read and
 * write errors reach the caller.
 */
package com.pelvatra.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
* Utilility class to copy File using inputstream outputstream
*/
public class CopyFile {
    private static Logger mLog = Logger.getLogger( CopyFile.class.getPackage().getName() );
	
	public static void copy (String sourceFile, String destFile) throws FileNotFoundException, IOException{
	
		FileInputStream fr = null; 
		FileOutputStream fw = null;
		
		File source = null;
		File dest = null;
		
		try { 

			dest = new File(destFile).getParentFile();
			
			if(dest != null && dest.exists() == false){
			    dest.mkdirs();
			}
			
			fr = new FileInputStream(sourceFile);
			// Opening the output creates or truncates the destination, so an empty source still
			// leaves an empty destination file.
			fw = new FileOutputStream(destFile);
			
            source = new File(sourceFile);
			
			long fileLength = source.length();
    		
    		if (fileLength > 0){

				// The buffer is sized to the file when the file is smaller, so a 100-byte file
				// gets a 100-byte buffer; larger files use 8192 bytes.
				byte[] charBuff = new byte[(int)Math.min(fileLength, 8192L)];
				int bytesRead;
				
                //Read and write till you get -1 : Came from FileInputStream.
				while((bytesRead = fr.read(charBuff)) != -1){ 
					fw.write(charBuff, 0, bytesRead);
				}	
				
				fw.flush();
			}
            
        } catch(FileNotFoundException fnfe) { 
        	throw fnfe;
        } catch(IOException ioe) { 
        	throw ioe;
        }finally{
        
        	try
          {
              //close the streams in every case so they do not leak
              if(fr != null)
              { 
                  fr.close();
              }
              if(fw != null){
                  fw.close();            
              }
          }
          catch(IOException ioe)
          {
              mLog.error(ioe.getMessage(), ioe);
          }
        }
    }

}
